package com.nw.cleansite

import android.os.Looper
import android.view.Menu
import app.ui.*
import com.nw.cleansite.data.runOnDBThread
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** Runs the database thread and the main looper, three rounds at least, until until() holds. */
    fun settle(until: () -> Boolean = { true }): Boolean {
        repeat(200) {
            CountDownLatch(1).also { l -> runOnDBThread { l.countDown() } }.await()
            shadowOf(Looper.getMainLooper()).idle()
            if (it > 1 && until()) return true
            if (it > 2) Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        }
        return false
    }

    fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Chooses item Menu.FIRST + item of the context menu of value on target. */
    fun menu(value: Any?, target: Any, type: Int, item: Int) {
        ListMenuClickListener(MessageTarget(value), target, type).onMenuItemClick(RoboMenuItem(Menu.FIRST + item))
        settle()
    }
}
