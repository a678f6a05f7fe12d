/*
 * Loads the books of one kind through a Db.watch callback and shows them. A click opens a book in
 * a ReaderFragment, and a long press shows a kind-specific context menu. books is the working
 * list: the reload rebuilds it, BookTouchCallback reorders it during a drag, and saveOrder stores
 * it without the placeholder. Every change hands the adapter a new ArrayList copy, because
 * ListAdapter ignores a resubmitted instance it already holds.
 */
package app.ui

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.nw.cleansite.R
import com.nw.cleansite.data.Db
import com.nw.cleansite.data.WebBook
import com.nw.cleansite.data.runOnUIThread

/** A home page listing the stored books of one kind, with the placeholder last while not sorting. */
abstract class BookListFragment(private val kind: String, private val menuTitles: Int, private val menuType: Int) :
    BaseFragment(), TitleProvider, View.OnClickListener, View.OnCreateContextMenuListener {
    val books = ArrayList<WebBook>()
    /**
     * Compared by identity (!==), so no stored book is ever taken for it.
     */
    val placeholderBook = WebBook()
    val adapter = BookListAdapter(this)
    var binding: BookListBinding? = null
    var itemTouchHelper: ItemTouchHelper? = null
    var isSorting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BookListBinding(inflater.inflate(R.layout.list, container, false))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        this.binding = binding
        Db.watch(this) {
            val stored = WebBook.load(kind)
            runOnUIThread {
                books.clear()
                books.addAll(stored)
                // While sorting, the placeholder is left out so it cannot be dragged among the
                // books.
                if (!isSorting) books.add(placeholderBook)
                adapter.submitList(ArrayList(books))
            }
        }
        return binding.root
    }

    /** Shows the books in their current order and stores it. */
    fun saveOrder() {
        adapter.submitList(ArrayList(books))
        val order = books.filter { it !== placeholderBook }
        WebBook.saveOrder(kind, order)
    }

    override fun onClick(v: View) {
        val book = v.tag as WebBook
        if (book !== placeholderBook) {
            // Hides this fragment instead of replacing it, so the list keeps its state. The
            // back-stack entry lets back remove the reader and show this list again.
            fragmentManager.beginTransaction().hide(this).add(R.id.nwhome, ReaderFragment().also { it.book = book })
                .addToBackStack(null).commit()
        }
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu.addItems(v, menuTitles, ListMenuClickListener(MessageTarget(v.tag), this, menuType))
    }

    override fun onBackPressed(): Boolean {
        // Returning false lets the caller handle back as usual. When sorting, back only ends sort
        // mode and restores the placeholder at the end.
        if (!isSorting) return false
        isSorting = false
        adapter.sortMode = false
        itemTouchHelper?.attachToRecyclerView(null)
        books.add(placeholderBook)
        adapter.submitList(ArrayList(books))
        return true
    }
}
