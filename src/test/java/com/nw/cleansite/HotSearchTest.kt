/*
 * Robolectric tests for the hot-search home: pager pages built from RankConfig objects on the
 * Parse server, the static rootView following a recreated activity, and a failed rank query logged
 * under CrashReporter instead of thrown.
 */
package com.nw.cleansite

import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.ui.*
import com.parse.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class HotSearchTest : AppTest() {
    @Test
    fun pagesFromServerWithPreferredSelected() {
        ParseQuery.getQuery<ParseObject>("RankConfig").find().forEach { it.delete() }
        for ((id, name) in listOf(7 to "Novels", 9 to "Comics")) ParseObject("RankConfig").apply { put("subtypeid", id); put("subtypeName", name) }.save()
        // Preferred id 9 is "Comics", the second page, so currentItem must be 1.
        AppUtils.getPreferences().edit().putInt("hotsearch_preferred_subtypeid", 9).commit()
        main()
        val pager = HotSearchFragment.rootView!!.findViewById<ViewPager>(R.id.hotSearchViewPager)
        // The pager is filled later, so the test waits until it has pages.
        settle { pager.adapter!!.getCount() > 0 }
        assertEquals(listOf("Novels •", "Comics"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun recreatedActivityGetsItsOwnView() {
        assertSame(Robolectric.buildActivity(MainActivity::class.java).setup().recreate().get(), HotSearchFragment.rootView!!.context)
    }

    @Test
    fun failedQueryIsReportedNotThrown() {
        val data = MutableLiveData<Any>()
        RankConfigCallback(data, 2).done(null, ParseException(ParseException.TIMEOUT, "down"))
        // Neither the LiveData nor the static config may receive a value.
        assertNull(data.value ?: HotSearchFragment.rankConfig)
        assertEquals("down", ShadowLog.getLogsForTag("CrashReporter").single().throwable.message)
    }
}
