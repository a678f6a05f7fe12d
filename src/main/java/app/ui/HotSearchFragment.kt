/*
 * Builds the hot-search ranking screen and keeps one inflated root view in the companion object,
 * so every later instance of this fragment reuses the same view and ViewPager adapter.
 * onCreateView inflates the view only when none is stored and marks that pass as the first load.
 * On the first load, onViewCreated queries the RankConfig Parse class and fills the adapter with
 * one RankTopicFragment per ranking subtype. Later passes only reattach the stored view and move
 * the pager to the selected subtype. onDestroy clears the shared view, so the next creation
 * inflates it again.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.nw.cleansite.R
import com.nw.cleansite.data.RankConfig
import com.parse.ParseObject
import com.parse.ParseQuery

import java.util.concurrent.TimeUnit

class HotSearchFragment : BaseFragment(), TitleProvider, MenuItem.OnMenuItemClickListener {

    companion object {
        /**
         * Shared by all instances and read by the observer and syncPagerPosition; both do nothing
         * while it is null.
         */
        var rankConfig: RankConfig? = null
        var rootView: View? = null
    }

    private lateinit var parentView: ViewGroup
    /**
     * True only when the current onCreateView pass inflated a new root view.
     */
    private var isFirstLoad = false
    var selectedSubtypeId: Int? = null
    val adapter get() = rootView?.findViewById<ViewPager>(R.id.hotSearchViewPager)?.adapter

    override fun getTitle(): String {
        return getString(R.string.hotsearch)
    }

    /**
     * When the fragment is shown again after a reuse pass, the shared view is moved back under the
     * container recorded in onViewCreated.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!isFirstLoad) {
                rootView?.removeFromParent()
                parentView.addView(rootView)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point the returned view has been attached to its container; if rootView has no
        // parent, the cast throws.
        parentView = rootView?.parent as ViewGroup
        if (isFirstLoad) {
            isFirstLoad = false
            ViewModelProviders.of(this).get(HotSearchViewModel::class.java)
            val rankConfigData = MutableLiveData<Any>()
            // A freshly created LiveData has no value, so the query is issued on every first load.
            if (rankConfigData.value == null) {
                ParseQuery.getQuery<ParseObject>("RankConfig").setMaxCacheAge(TimeUnit.DAYS.toMillis(21))
                    .setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK)
                    .findInBackground(RankConfigCallback(rankConfigData, 2))
            }
            // The emitted value is ignored; the page list is rebuilt from the shared rankConfig.
            rankConfigData.observe(this, Observer<Any> {
                if (selectedSubtypeId == null) {
                    // -1 is the fallback when no preference is stored, and it never matches a
                    // subtype below.
                    selectedSubtypeId = Prefs.getInt("hotsearch_preferred_subtypeid", -1)
                }
                rankConfig?.run {
                    val fragAdapter = adapter as HotSearchFragAdapter
                    val fragList = arrayListOf<RankTopicFragment>()
                    val nameList = arrayListOf<String>()
                    for ((i, item) in rankConfig!!.typeList.withIndex()) {
                        selectedSubtypeId?.let {
                            // Example: subtype ids [3, 7, 9] with selection 7 set lastSelection to
                            // 1; if several entries match, the last index wins.
                            if (item.subtypeid.let { sid -> sid != -1 && sid == it }) {
                                fragAdapter.lastSelection = i
                            }
                        }
                        nameList.add(item.subtypeName)
                        fragList.add(RankTopicFragment.getInstance(item.subtypeid))
                    }
                    fragAdapter.run {
                        isFirstList = true
                        updateBadgeExtend(0, BadgeState.UPDATE_ENABLE)
                        updateData(fragList, nameList)
                    }
                }
            })
        } else {
            syncPagerPosition()
        }
    }

    /**
     * Jumps without animation to the page whose subtype id equals selectedSubtypeId; it does
     * nothing when either value is null.
     */
    fun syncPagerPosition() {
        rankConfig?.run {
            for ((i, item) in typeList.withIndex()) {
                if (item.subtypeid.let { selectedSubtypeId != null && it == selectedSubtypeId }) {
                    rootView?.findViewById<ViewPager>(R.id.hotSearchViewPager)
                        ?.setCurrentItem(i, false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            isFirstLoad = true
            rootView = inflater.inflate(R.layout.hot_search, container, false).rootView
            rootView!!.findViewById<ViewPager>(R.id.hotSearchViewPager).let { it.adapter = HotSearchFragAdapter(it) }
        } else {
            // The stored view is detached from any previous parent so the fragment manager can
            // attach it to the new container.
            isFirstLoad = false
            rootView?.removeFromParent()
            rootView?.visibility = View.VISIBLE
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared view forces the next onCreateView to inflate a new one and attach a
        // new adapter.
        rootView = null
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back press unconsumed.
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }
}
