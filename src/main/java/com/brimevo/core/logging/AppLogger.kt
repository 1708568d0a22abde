package com.brimevo.core.logging

import android.util.Log
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors

/**
 * The app log: each line goes to Logcat at once and to the log file on the logging thread, so
 * callers never wait on disk.
 */
object AppLogger {
    private val queue = ConcurrentLinkedQueue<String>()
    private val executor = Executors.newSingleThreadExecutor(LoggingThreadFactory())

    // One file per logger start, so each run of the app has its own log.
    private val fileName = "app_${FileNameFormatProvider().format(Date())}.log"

    @Volatile
    private var directory: File? = null

    @JvmStatic
    fun init(dir: File) {
        dir.mkdirs()
        directory = dir
    }

    @JvmStatic
    fun newThread(runnable: Runnable): Thread = Thread(runnable, "AppLogger").apply { isDaemon = true }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
        queue.add("${DateFormatProvider().format(Date())} D/$tag: $message")
        executor.execute(TaskRunnable(0))
    }

    @JvmStatic
    fun runQueuedTask() {
        val lines = generateSequence { queue.poll() }.toList()
        // Without a directory, or one that can't be written, the lines are dropped; Logcat has them.
        val dir = directory ?: return
        if (lines.isNotEmpty()) {
            runCatching { File(dir, fileName).appendText(lines.joinToString("\n", postfix = "\n")) }
        }
    }
}
