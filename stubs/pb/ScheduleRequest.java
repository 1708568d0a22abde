// Stand-in for outside scheduling code, which TaskRunnable takes and ignores.
package pb;

public final class ScheduleRequest {
}
