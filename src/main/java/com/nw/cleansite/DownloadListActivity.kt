/*
 * Lists the Aria download tasks read in onCreate. Each shows its file name, or its url when the
 * name is null, followed by its percent.
 */
package com.nw.cleansite

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.ListMenuClickListener
import app.ui.MessageTarget
import app.ui.TextListAdapter
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity

class DownloadListActivity : AppCompatActivity() {
    var downloadList: List<DownloadEntity> = ArrayList()
    val mAdapter = TextListAdapter<DownloadEntity>(R.array.menu_download, { ListMenuClickListener(this, MessageTarget(it)) }) {
        "${it.fileName ?: it.url} ${it.percent}%"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showList(mAdapter)
        // A null task list becomes empty, and the adapter gets its own copy, separate from
        // downloadList.
        downloadList = ArrayList(Aria.download(this).taskList.orEmpty())
        mAdapter.submitList(ArrayList(downloadList))
    }
}
