/*
 * Lists stored suggestions as name and url, with the history menu and menu type 4, reloading
 * whenever Db.watch calls back.
 */
package com.nw.cleansite

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ListMenuClickListener
import app.ui.MessageTarget
import app.ui.TextListAdapter
import com.nw.cleansite.data.Db
import com.nw.cleansite.data.Suggest
import com.nw.cleansite.data.runOnUIThread

class HistoryListActivity : AppCompatActivity() {
    val mAdapter = TextListAdapter<Suggest>(R.array.menu_history, { ListMenuClickListener(MessageTarget(it), this, 4) }) { "${it.name}\n${it.url}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showList(mAdapter)
        // The query result is submitted on the UI thread.
        Db.watch(this) { Suggest.all().let { runOnUIThread { mAdapter.submitList(it) } } }
    }
}
