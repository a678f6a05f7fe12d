// Stand-in for Material's TabLayout: one text tab per page title of its pager adapter.
package com.google.android.material.tabs

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

open class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField
    var viewPager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null
    private var refreshed: PagerAdapter? = null
    private val refresher = object : DataSetObserver() {
        override fun onChanged() = showTabs()
    }

    fun setPagerAdapter(adapter: PagerAdapter?, autoRefresh: Boolean) {
        refreshed?.unregisterDataSetObserver(refresher)
        pagerAdapter = adapter
        refreshed = adapter?.takeIf { autoRefresh }?.apply { registerDataSetObserver(refresher) }
        showTabs()
    }

    private fun showTabs() {
        removeAllViews()
        val adapter = pagerAdapter ?: return
        // Tabs are plain text views, so tapping one doesn't change the pager's page, and none is
        // marked selected.
        for (i in 0 until adapter.getCount()) addView(TextView(context).apply { text = adapter.getPageTitle(i) })
    }
}
