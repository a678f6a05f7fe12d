package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.nw.cleansite.data.WebBook

/** Shows books in list or grid items; in sort mode a long press drags instead of opening the menu. */
class BookListAdapter(private val fragment: BookListFragment) : ListAdapter<WebBook, BookViewHolder>() {
    var sortMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val grid = Prefs.getBoolean("pref_book_grid_mode", false)
        val binding = if (grid) GridItemFavorBookBinding(parent) else ListItemFavorBookBinding(parent)
        return BookViewHolder(binding.root).also { it.binding = binding; it.gridMode = grid }
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bind(fragment, if (sortMode) View.OnCreateContextMenuListener { _, _, _ -> } else fragment, getItem(position))
    }
}
