// Stand-in for outside scheduling code, which TaskRunnable takes and ignores.
package gh;

public final class RuntimeContext {
}
