/*
 * Pages a list of RankTopicFragment with a parallel list of titles, and updateData replaces both
 * at once. On the first update after isFirstList is set, it jumps to lastSelection without
 * animation. Badges are kept by position and add " •" to that page's title.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/** The hot search pages, titled by their names; a badged page shows it in its title. */
class HotSearchFragAdapter(private val pager: ViewPager) : PagerAdapter() {
    private var fragments: List<RankTopicFragment> = emptyList()
    private var names: List<String> = emptyList()
    private val badges = HashMap<Int, BadgeState>()
    var lastSelection = 0
    var isFirstList = false

    override fun getCount() = fragments.size

    override fun isViewFromObject(view: View, page: Any) = (page as RankTopicFragment).view === view

    override fun instantiateItem(container: ViewGroup, position: Int): Any = fragments[position]

    /**
     * names must be at least as long as fragments. A badged position 2 named News shows "News •".
     */
    override fun getPageTitle(position: Int): CharSequence =
        names[position] + if (badges[position] == BadgeState.UPDATE_ENABLE) " •" else ""

    fun updateBadgeExtend(position: Int, state: BadgeState) {
        badges[position] = state
        notifyDataSetChanged()
    }

    fun updateData(fragments: List<RankTopicFragment>, names: List<String>) {
        this.fragments = fragments
        this.names = names
        notifyDataSetChanged()
        if (isFirstList) {
            isFirstList = false
            pager.setCurrentItem(lastSelection, false)
        }
    }
}
