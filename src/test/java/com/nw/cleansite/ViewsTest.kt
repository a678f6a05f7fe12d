/*
 * Robolectric tests for small view and helper classes, each built directly on a main activity.
 * FailingBack shadows Activity so onBackPressed throws with a message the test chooses; settle()
 * advances the main looper by fixed steps, which the awaitDelay test counts on.
 */
package com.nw.cleansite

import android.app.Activity
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.ui.*
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.*
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.annotation.*
import org.robolectric.shadows.*

class ViewsTest : AppTest() {
    // The message is static so the test can change it between calls on the same shadow.
    @Implements(Activity::class)
    class FailingBack : ShadowActivity() {
        @Implementation
        override fun onBackPressed() = throw IllegalStateException(message)

        companion object {
            var message = ""
        }
    }

    @Test
    fun overlayDialogShowsAgainAfterDismiss() {
        val dialog = OverlayDialog(main(), R.layout.list)
        var dismissed = 0
        dialog.onDismiss = { dismissed++ }
        // A second show while showing returns false.
        assertTrue(dialog.show() && !dialog.show())
        assertNotNull(dialog.findViewInDialog(R.id.recyclerView))
        dialog.dismiss()
        assertFalse(dialog.isShowing)
        assertTrue(dialog.show())
        // onDismiss ran once, for the single dismiss.
        assertEquals(1, dismissed)
    }

    @Test
    @Config(shadows = [FailingBack::class])
    fun backPressSwallowsOnlyNamedFailures() {
        val activity = main()
        FailingBack.message = "Can not perform this action after onSaveInstanceState"
        ActivityRunnable(activity, 1).run()
        FailingBack.message = "other"
        // Only the named message is swallowed; any other is rethrown.
        assertThrows(IllegalStateException::class.java) { ActivityRunnable(activity, 1).run() }
    }

    @Test
    fun imageViewReportsDrawFailureAndTouches() {
        val view = TouchTrackingImageView(main())
        view.setImageDrawable(object : ColorDrawable() {
            override fun draw(canvas: Canvas) = throw IllegalStateException("broken")
        })
        view.draw(Canvas())
        // The failure is logged under CrashReporter instead of escaping draw.
        assertEquals("comiclistadapter java.lang.IllegalStateException: broken", ShadowLog.getLogsForTag("CrashReporter").single().throwable.message)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(1, ShadowLog.getLogsForTag("DetectTouchUtils").size)
    }

    @Test
    fun insetsFlagFollowsLastMask() {
        val flag = AtomicBoolean()
        // One mask sets the flag, the other clears it.
        InsetsVisibilityListener(flag).apply { onControllableInsetsChanged(null, 9) }
        assertTrue(flag.get())
        InsetsVisibilityListener(flag).apply { onControllableInsetsChanged(null, 7) }
        assertFalse(flag.get())
    }

    @Test
    fun tabsFollowOnlyTheirOwnPager() {
        val pagers = List(2) { ViewPager(main()) }
        val tabs = TabLayout(main()).apply { viewPager = pagers[0] }
        // Pager 1 gets its adapter first: tabs follow pager 0, so no tab appears until pager 0 has
        // one.
        for ((i, pager) in pagers.withIndex().reversed()) {
            pager.addOnAdapterChangeListener(TabLayoutAdapterListener(tabs))
            pager.adapter = HotSearchFragAdapter(pager).apply { updateData(listOf(RankTopicFragment.getInstance(1)), listOf("Pager $i")) }
            assertEquals(if (i == 0) "Pager 0" else null, (tabs.getChildAt(0) as TextView?)?.text)
        }
    }

    @Test
    fun awaitDelayResumesWithHolderAfterDelay() {
        val holder = MessageTarget()
        var result: Result<Any?>? = null
        val completion = Continuation<Any?>(EmptyCoroutineContext) { result = it }
        assertSame(COROUTINE_SUSPENDED, RuntimeUtils.awaitDelay(500, holder, completion))
        settle()
        // settle() with no condition returns on its third round, after idling 2 × 25 = 50 ms,
        // short of the 500 ms delay.
        assertNull(result)
        settle { result != null }
        // Further rounds of 25 ms reach the delay, and the coroutine resumes with the holder
        // itself.
        assertSame(holder, result!!.getOrNull())
    }
}
