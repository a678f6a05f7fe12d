/*
 * Lists favourite websites as name and url, resubmitting whenever Db.watch calls back. undo and
 * del change the websites table for a siteId.
 */
package com.nw.cleansite

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ListMenuClickListener
import app.ui.MessageTarget
import app.ui.TextListAdapter
import com.nw.cleansite.data.Db
import com.nw.cleansite.data.Website
import com.nw.cleansite.data.runOnUIThread

class FavListActivity : AppCompatActivity() {
    companion object {
        /** Takes the site off the favourites and keeps its record. */
        fun undo(siteId: String) = Db.write { it.execSQL("UPDATE websites SET fav = 0 WHERE siteId = ?", arrayOf(siteId)) }

        /**
         * Removes the row entirely, unlike undo, which keeps it.
         */
        fun del(siteId: String) = Db.write { it.execSQL("DELETE FROM websites WHERE siteId = ?", arrayOf(siteId)) }
    }

    val mAdapter = TextListAdapter<Website>(R.array.menu_fav, { ListMenuClickListener(MessageTarget(it), this, 1) }) { "${it.name}\n${it.url}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showList(mAdapter)
        // Website.favourites() runs in the watch callback, and only submitList is handed to the UI
        // thread, as ListAdapter requires.
        Db.watch(this) { Website.favourites().let { runOnUIThread { mAdapter.submitList(it) } } }
    }
}
