package com.nw.cleansite.data

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val dbThread = Executors.newSingleThreadExecutor { Thread(it, "db").apply { isDaemon = true } }
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs the task on the one database thread, in the order given. */
fun runOnDBThread(task: Runnable) {
    dbThread.execute(task)
}

fun runOnUIThread(task: Runnable) {
    mainHandler.post(task)
}
