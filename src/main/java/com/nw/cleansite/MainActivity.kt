/*
 * Hosts three home fragments in one container and switches between them from the options menu,
 * whose other three items start list activities. Menu ids double as indexes: below homes.size they
 * pick a home, above it an entry of lists. Switches go on the back stack, so back first asks the
 * shown fragment, then pops to the previous home.
 */
package com.nw.cleansite

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.ui.BaseFragment
import app.ui.FavorBookFragment
import app.ui.HistoryBookFragment
import app.ui.HotSearchFragment
import app.ui.TitleProvider

class MainActivity : AppCompatActivity() {
    private val lists = listOf(DownloadListActivity::class.java, FavListActivity::class.java, HistoryListActivity::class.java)
    /**
     * Parallel to lists: title i labels the item that starts lists[i].
     */
    private val listTitles = intArrayOf(R.string.downloads, R.string.fav_sites, R.string.browse_history)
    private lateinit var homes: List<BaseFragment>

    /** The fragment in front: the last one added that is not hidden. */
    val shown get() = fragmentManager.fragments.last { !it.isHidden } as BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        homes = listOf(HotSearchFragment(), FavorBookFragment(), HistoryBookFragment())
        val transaction = fragmentManager.beginTransaction()
        homes.forEach { transaction.add(R.id.nwhome, it) }
        // Only the first home starts visible; commitNow adds them before shown can be read.
        homes.drop(1).forEach { transaction.hide(it) }
        transaction.commitNow()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        homes.forEachIndexed { i, home -> menu.add(0, i, i, (home as TitleProvider).getTitle()) }
        // List ids follow the homes: "Favourite sites" gets id 3 + 1 = 4, starting lists[1].
        listTitles.forEachIndexed { i, title -> menu.add(0, homes.size + i, homes.size + i, title) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val home = homes.getOrNull(item.itemId)
        if (home == null) {
            startActivity(Intent(this, lists[item.itemId - homes.size]))
        } else if (home !== shown) {
            fragmentManager.beginTransaction().hide(shown).show(home).addToBackStack(null).commit()
        }
        return true
    }

    override fun onBackPressed() {
        if (!shown.onBackPressed() && !fragmentManager.popBackStackImmediate()) {
            super.onBackPressed()
        }
    }
}
