/*
 * Opens the main screen, waits for the hot-search pager to get pages, then prints the screen and
 * home titles, the page titles and the menu titles.
 */
package com.nw.cleansite

import androidx.viewpager.widget.ViewPager
import app.ui.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The program's start (README): prints what MainActivity shows. */
class StartRun : AppTest() {
    @Test
    fun start() {
        val activity = main()
        val pages = HotSearchFragment.rootView!!.findViewById<ViewPager>(R.id.hotSearchViewPager).adapter!!
        settle { pages.getCount() > 0 }
        val menu = shadowOf(activity).optionsMenu
        println("Screen: ${activity.title} - ${(activity.shown as TitleProvider).getTitle()}")
        println("Pages: ${(0 until pages.getCount()).map { pages.getPageTitle(it) }}")
        println("Menu: ${(0 until menu.size()).map { menu.getItem(it).title }}")
    }
}
