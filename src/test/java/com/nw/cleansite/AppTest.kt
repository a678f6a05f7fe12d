package com.nw.cleansite

import android.os.Looper
import com.nw.cleansite.data.runOnDBThread
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** Lets the database thread and the main looper run until until() holds. */
    fun settle(until: () -> Boolean = { true }) {
        repeat(200) {
            CountDownLatch(1).also { l -> runOnDBThread { l.countDown() } }.await()
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(if (it < 3) 0 else 25)
        }
    }

    fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
}
