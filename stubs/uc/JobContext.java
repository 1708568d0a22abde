// Stand-in for outside scheduling code, which TaskRunnable takes and ignores.
package uc;

public final class JobContext {
}
