// Stand-in for androidx.viewpager.widget.PagerAdapter: pages, titles and change notification.
package androidx.viewpager.widget

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup

abstract class PagerAdapter {
    private val observable = DataSetObservable()

    abstract fun getCount(): Int

    abstract fun isViewFromObject(view: View, page: Any): Boolean

    abstract fun instantiateItem(container: ViewGroup, position: Int): Any

    /**
     * This does nothing if not overridden; PagerAdapter throws UnsupportedOperationException
     * instead.
     */
    open fun destroyItem(container: ViewGroup, position: Int, page: Any) {}

    open fun getPageTitle(position: Int): CharSequence? = null

    fun notifyDataSetChanged() = observable.notifyChanged()

    fun registerDataSetObserver(observer: DataSetObserver) = observable.registerObserver(observer)

    fun unregisterDataSetObserver(observer: DataSetObserver) = observable.unregisterObserver(observer)
}
