/*
 * Checks the menu holds the three homes then the three lists, and that choosing a home shows it
 * while back returns to the first.
 */
package com.nw.cleansite

import app.ui.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainActivityTest : AppTest() {
    @Test
    fun menuSwitchesHomeAndBackReturns() {
        val activity = main()
        // The stale item must be gone afterwards, so the menu is built anew rather than appended
        // to.
        shadowOf(activity).optionsMenu.add("stale")
        ActivityRunnable(activity, 0).run()
        settle()
        val menu = shadowOf(activity).optionsMenu
        assertEquals(listOf("Hot search", "Favourite books", "Reading history", "Downloads", "Favourite sites", "Browse history"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(HotSearchFragment::class, activity.shown::class)
        shadowOf(activity).clickMenuItem(1)
        settle()
        assertEquals(FavorBookFragment::class, activity.shown::class)
        activity.onBackPressed()
        assertEquals(HotSearchFragment::class, activity.shown::class)
    }
}
