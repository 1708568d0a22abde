/*
 * Runs one of several background jobs, chosen by the integer id given at construction. Ids 0 and 1
 * pass control to the queued-task runners of the logger and the web view manager. Id 2 loops over
 * a reference queue, wiping tracked buffers until the tracker's running flag clears or the thread
 * is interrupted. The secondary constructors drop their context arguments and set only the id, and
 * any id outside 0 to 5 matches no branch, so run does nothing.
 */
package com.brimevo.core.logging

import a0.SchedulerParams

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.brimevo.core.perf.SystemPerfOptimizer
import com.brimevo.core.webview.WebViewManager

import gh.RuntimeContext

import java.io.IOException

import md.SecureMemoryTracker

import org.mozilla.gecko.GeckoAppShell
import org.mozilla.gecko.GeckoNetworkManager

import pb.ScheduleRequest

import uc.JobContext

class TaskRunnable(@JvmField val functionId: Int) : Runnable {

    constructor(jobContext: JobContext, runtimeContext: RuntimeContext, value: Any?, functionId: Int) : this(functionId)

    constructor(jobContext: JobContext, runtimeContext: RuntimeContext, request: ScheduleRequest, params: SchedulerParams) : this(10)

    constructor(
        jobContext: JobContext,
        runtimeContext: RuntimeContext,
        request: ScheduleRequest,
        params: SchedulerParams,
        error: IOException,
        flag: Boolean
    ) : this(9)

    override fun run() {
        when (functionId) {
            0 -> AppLogger.runQueuedTask()
            1 -> WebViewManager.runQueuedTask()
            2 -> {
                // Wipes buffers whose tracked references were enqueued after collection
                while (SecureMemoryTracker.running.get()) {
                    try {
                        // Waits at most one second, so the loop rechecks the running flag even
                        // when nothing is enqueued; null means the timeout passed.
                        val reference = SecureMemoryTracker.referenceQueue.remove(1000L)
                        if (reference != null) {
                            SecureMemoryTracker.trackedReferences.remove(reference)
                            val identityHashCode = System.identityHashCode(reference)
                            // The buffer is found by the reference's identity hash code, so it
                            // must have been stored under that same key.
                            val bytes = SecureMemoryTracker.trackedBuffers.remove(identityHashCode)
                            if (bytes != null) {
                                SecureMemoryTracker.wipe(bytes)
                                AppLogger.d("SecureMemory", "Auto-wiped tracked memory: ${bytes.size} bytes")
                            }
                        }
                    } catch (e: InterruptedException) {
                        // Restores the interrupt status that remove cleared, then leaves the loop
                        // so the thread can finish.
                        Thread.currentThread().interrupt()
                        break
                    }
                }
            }
            3 -> {
                GeckoAppShell.a
                GeckoNetworkManager.a().b(3)
            }
            4 -> AlarmManagerSchedulerBroadcastReceiver.a
            5 -> SystemPerfOptimizer.boostUiThread()
        }
    }
}
