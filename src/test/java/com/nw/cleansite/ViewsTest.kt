package com.nw.cleansite

import android.app.Activity
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.*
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
        assertTrue(dialog.show())
        assertFalse(dialog.show())
        assertNotNull(dialog.findViewInDialog(R.id.recyclerView))
        dialog.dismiss()
        assertFalse(dialog.isShowing)
        assertTrue(dialog.show())
        assertEquals(1, dismissed)
    }

    @Test
    @Config(shadows = [FailingBack::class])
    fun backPressSwallowsOnlyNamedFailures() {
        val activity = main()
        FailingBack.message = "Can not perform this action after onSaveInstanceState"
        ActivityRunnable(activity, 1).run()
        FailingBack.message = "other"
        assertThrows(IllegalStateException::class.java) { ActivityRunnable(activity, 1).run() }
    }

    @Test
    fun imageViewReportsDrawFailureAndTouches() {
        val view = TouchTrackingImageView(main())
        view.setImageDrawable(object : ColorDrawable() {
            override fun draw(canvas: Canvas) = throw IllegalStateException("broken")
        })
        view.draw(Canvas())
        assertEquals("comiclistadapter java.lang.IllegalStateException: broken", ShadowLog.getLogsForTag("CrashReporter").single().throwable.message)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(1, ShadowLog.getLogsForTag("DetectTouchUtils").size)
    }

    @Test
    fun insetsFlagFollowsLastMask() {
        val flag = AtomicBoolean()
        val listener = InsetsVisibilityListener(flag)
        listener.onControllableInsetsChanged(null, 8 or 1)
        assertTrue(flag.get())
        listener.onControllableInsetsChanged(null, 7)
        assertFalse(flag.get())
    }

    @Test
    fun tabsFollowOnlyTheirOwnPager() {
        val activity = main()
        val tabs = TabLayout(activity).apply { viewPager = ViewPager(activity) }
        val other = ViewPager(activity)
        listOf(tabs.viewPager, other).forEach { it.addOnAdapterChangeListener(TabLayoutAdapterListener(tabs)) }
        val pages = listOf(RankTopicFragment.getInstance(1))
        other.adapter = HotSearchFragAdapter(other).apply { updateData(pages, listOf("Other")) }
        assertEquals(0, tabs.childCount)
        tabs.viewPager.adapter = HotSearchFragAdapter(tabs.viewPager).apply { updateData(pages, listOf("Own")) }
        assertEquals("Own", (tabs.getChildAt(0) as TextView).text)
    }

    @Test
    fun awaitDelayResumesWithHolderAfterDelay() {
        val holder = MessageTarget("x")
        var result: Result<Any?>? = null
        val completion = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(value: Result<Any?>) { result = value }
        }
        assertSame(COROUTINE_SUSPENDED, RuntimeUtils.awaitDelay(500, holder, completion))
        settle()
        assertEquals(null, result)
        settle { result != null }
        assertSame(holder, result!!.getOrNull())
    }
}
