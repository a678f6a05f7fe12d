package com.nw.cleansite

import app.ui.FavorBookFragment
import app.ui.HotSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.fakes.RoboMenu
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {
    @Test
    fun menuSwitchesHomeAndBackReturns() {
        val activity = main()
        val menu = RoboMenu(activity).also { activity.onCreateOptionsMenu(it) }
        assertEquals(listOf("Hot search", "Favourite books", "Reading history", "Downloads", "Favourite sites", "Browse history"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(HotSearchFragment::class.java, activity.shown.javaClass)
        shadowOf(activity).clickMenuItem(1)
        settle()
        assertEquals(FavorBookFragment::class.java, activity.shown.javaClass)
        activity.onBackPressed()
        settle()
        assertEquals(HotSearchFragment::class.java, activity.shown.javaClass)
    }
}
