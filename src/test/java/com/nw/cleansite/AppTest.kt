package com.nw.cleansite

import android.os.Looper
import com.nw.cleansite.data.*
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** Lets the database thread and the main looper run until until() holds. */
    fun settle(until: () -> Boolean = { true }) {
        repeat(200) {
            CountDownLatch(1).also { l -> runOnDBThread { l.countDown() } }.await()
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            if (it > 2) Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        }
    }

    fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
}
