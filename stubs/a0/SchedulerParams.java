// Stand-in for outside scheduling code, which TaskRunnable takes and ignores.
package a0;

public final class SchedulerParams {
}
