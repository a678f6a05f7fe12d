/*
 * Handles context-menu item clicks for five list screens, picked by type: 0 download list, 1
 * favourite sites, 2 history books, 3 favourite books, anything else history suggestions. The row
 * the menu was opened on comes from holder.value, read only at click time. Item ids are Menu.FIRST
 * plus an offset, and each branch casts target and holder.value to the types its screen uses, so a
 * wrong pairing throws ClassCastException.
 */
package app.ui

import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.nw.cleansite.DownloadListActivity
import com.nw.cleansite.FavListActivity
import com.nw.cleansite.HistoryListActivity
import com.nw.cleansite.R
import com.nw.cleansite.data.Suggest
import com.nw.cleansite.data.WebBook
import com.nw.cleansite.data.Website
import com.nw.cleansite.data.runOnDBThread

class ListMenuClickListener : MenuItem.OnMenuItemClickListener {
    val type: Int
    val target: Any
    val holder: MessageTarget
    /**
     * Download-list form; type is fixed to 0.
     */
    constructor(target: DownloadListActivity, holder: MessageTarget) {
        type = 0
    this.target = target
    this.holder = holder
}

    constructor(menuTarget: MessageTarget, target: Any, type: Int) {
        this.type = type
        this.holder = menuTarget
        this.target = target
    }

    /**
     * Ids that match no case are ignored, yet every branch still returns true and so consumes the
     * click.
     */
    override fun onMenuItemClick(v: MenuItem): Boolean {
        when (type) {
            0 -> {
                val target = target as DownloadListActivity
                when (v.itemId) {
                    Menu.FIRST -> {
                        // Both ids cancel the Aria task and drop the entity from downloadList;
                        // Menu.FIRST + 1 differs only by passing true to cancel, which in Aria's
                        // API also removes the downloaded file.
                        Aria.download(target).load((holder.value as DownloadEntity).id).cancel()
                        (target.downloadList as ArrayList<DownloadEntity>).remove(holder.value as DownloadEntity)
                        // A fresh copy is submitted so the adapter receives a different list
                        // instance than the one it holds.
                        target.mAdapter.submitList(ArrayList(target.downloadList as ArrayList<DownloadEntity>))
                        target.mAdapter.notifyDataSetChanged()
                    }
                    Menu.FIRST + 1 -> {
                        Aria.download(target).load((holder.value as DownloadEntity).id).cancel(true)
                        (target.downloadList as ArrayList<DownloadEntity>).remove(holder.value as DownloadEntity)
                        target.mAdapter.submitList(ArrayList(target.downloadList as ArrayList<DownloadEntity>))
                        target.mAdapter.notifyDataSetChanged()
                    }
                }
                return true
            }
            1 -> {
                val target = target as FavListActivity
                when (v.itemId) {
                    // Throws if holder.value or its siteId is null.
                    Menu.FIRST -> AppUtils.openSite((holder.value as Website?)?.siteId!!)
                    // Only runs when the app is unlocked, and skips blank site ids; otherwise the
                    // unlock dialog is shown and nothing else changes.
                    Menu.FIRST + 1 -> if (AppUtils.isUnlocked()) {
                        val siteId = (holder.value as Website?)?.siteId!!
                        if (!siteId.isBlank())
                            runOnDBThread {
                                FavListActivity.undo(siteId)
                            }
                    } else {
                        AppUtils.showUnlockDialog(target.supportFragmentManager)
                    }
                    Menu.FIRST + 2 -> {
                        val siteId = (holder.value as Website?)?.siteId!!
                        runOnDBThread {
                            FavListActivity.del(siteId)
                        }
                    }
                }
                return true
            }
            2 -> {
                val target = target as HistoryBookFragment
                val adapter = target.adapter
                when (v.itemId) {
                    Menu.FIRST -> HisBookManager.addHisBook(holder.value as WebBook)
                    Menu.FIRST + 1 -> {
                        // Moves the book to the top: it is re-added to history, then moved to
                        // index 0 in the adapter and in target.books, and the order is saved. For
                        // a book at index 3, the adapter is told 3→0, then books removes index 3
                        // and inserts the book at 0.
                        if (holder.value != null) {
                            HisBookManager.addHisBook(holder.value as WebBook)
                            // The book must be in books: indexOf returns -1 otherwise and
                            // removeAt(-1) throws.
                            val index = target.books.indexOf(holder.value as WebBook)
                            adapter.notifyItemMoved(index, 0)
                            target.books.removeAt(index)
                            target.books.add(0, holder.value as WebBook)
                            target.saveOrder()
                        }
                    }
                    Menu.FIRST + 2 -> {
                        val bookName = (holder.value as WebBook?)?.bookname
                        AppUtils.searchBook(bookName, -1)
                    }
                    Menu.FIRST + 3 -> {
                        // Switch the list into drag-to-sort mode
                        val helper = ItemTouchHelper(HistoryBookTouchCallback(target))
                        target.itemTouchHelper = helper
                        helper.attachToRecyclerView(target.binding!!.recyclerView)
                        // Any failure while removing the placeholder or resubmitting is swallowed,
                        // so sort mode below is still switched on.
                        try {
                            target.books.remove(target.placeholderBook)
                            adapter.submitList(ArrayList(target.books))
                        } catch (t: Throwable) {
                            // ignored
                        }
                        // The adapter and the fragment each keep their own sorting flag; both are
                        // set here.
                        adapter.sortMode = true
                        adapter.notifyDataSetChanged()
                        target.isSorting = true
                    }
                }
                return true
            }
            3 -> {
                val target = target as FavorBookFragment
                val adapter = target.adapter
                when (v.itemId) {
                    Menu.FIRST -> {
                        // A null book saves nothing.
                        val book = holder.value as WebBook?
                        if (book != null) {
                            runOnDBThread {
                                FavorBookManager.updateBook(book)
                            }
                        }
                    }
                    Menu.FIRST + 1 -> {
                        // Same move-to-top sequence as the history branch, but the save goes
                        // through FavorBookManager.updateBook inside runOnDBThread, while the list
                        // is reordered at once.
                        if (holder.value != null) {
                            val book = holder.value as WebBook
                            runOnDBThread {
                                FavorBookManager.updateBook(book)
                            }
                            val index = target.books.indexOf(holder.value as WebBook)
                            adapter.notifyItemMoved(index, 0)
                            target.books.removeAt(index)
                            target.books.add(0, holder.value as WebBook)
                            target.saveOrder()
                        }
                    }
                    Menu.FIRST + 2 -> AppUtils.searchBook((holder.value as WebBook?)?.bookname, -1)
                    Menu.FIRST + 3 -> {
                        // Switch the list into drag-to-sort mode
                        val helper = ItemTouchHelper(FavorBookTouchCallback(target))
                        target.itemTouchHelper = helper
                        helper.attachToRecyclerView(target.binding!!.recyclerView)
                        // As in the history branch, failures here are swallowed and sort mode is
                        // still switched on.
                        try {
                            target.books.remove(target.placeholderBook)
                            adapter.submitList(ArrayList(target.books))
                        } catch (t: Throwable) {
                            // ignored
                        }

                        adapter.sortMode = true
                        adapter.notifyDataSetChanged()
                        target.isSorting = true
                    }
                }
                return true
            }
            else -> {
                // Every type other than 0 to 3 ends here, so target must be a HistoryListActivity
                // and holder.value a Suggest.
                val target = target as HistoryListActivity
                when (v.itemId) {
                    Menu.FIRST -> {
                        val suggest = holder.value as Suggest
                        runOnDBThread {
                            suggest.deleteByUrl()
                        }
                    }
                    // The toast chained with also runs right after addSite returns, whatever it
                    // returns.
                    Menu.FIRST + 1 -> AppUtils.addSite((holder.value as Suggest).url, (holder.value as Suggest).name,
                        (holder.value as Suggest).faviconUrl)
                    .also { Toast.makeText(target, R.string.addsite_suc, Toast.LENGTH_SHORT).show() }
                }
                return true
            }
        }
    }
}
