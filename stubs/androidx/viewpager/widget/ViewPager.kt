// Stand-in for androidx.viewpager.widget.ViewPager: shows its adapter's current page, without swiping.
package androidx.viewpager.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.FrameLayout

open class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface OnAdapterChangeListener {
        fun onAdapterChanged(pager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?)
    }

    private val adapterChangeListeners = ArrayList<OnAdapterChangeListener>()
    private val observer = object : DataSetObserver() {
        override fun onChanged() = populate(currentItem)
    }
    private var shown: Pair<Int, Any>? = null
    var currentItem = 0
        private set
    var adapter: PagerAdapter? = null
        set(value) {
            val oldAdapter = field
            oldAdapter?.unregisterDataSetObserver(observer)
            populate(-1)
            field = value
            value?.registerDataSetObserver(observer)
            populate(0)
            adapterChangeListeners.toList().forEach { it.onAdapterChanged(this, oldAdapter, value) }
        }

    fun addOnAdapterChangeListener(listener: OnAdapterChangeListener) {
        adapterChangeListeners += listener
    }

    /**
     * smoothScroll is ignored, so the page switches at once with no animation.
     */
    fun setCurrentItem(item: Int, smoothScroll: Boolean) = populate(item)

    /**
     * Only the current page exists at any time; ViewPager also keeps one page on each side by
     * default.
     */
    private fun populate(item: Int) {
        shown?.let { (position, page) -> adapter?.destroyItem(this, position, page) }
        shown = null
        val count = adapter?.getCount() ?: 0
        currentItem = item.coerceAtMost(count - 1).coerceAtLeast(0)
        if (item >= 0 && count > 0) shown = currentItem to adapter!!.instantiateItem(this, currentItem)
    }
}
