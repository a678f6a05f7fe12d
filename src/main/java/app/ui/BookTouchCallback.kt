package app.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Drag-to-sort of a book list: a drag moves the book, the drop stores the order. */
abstract class BookTouchCallback(val target: BookListFragment) : ItemTouchHelper.Callback() {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val books = this.target.books
        books.add(target.adapterPosition, books.removeAt(viewHolder.adapterPosition))
        this.target.adapter.submitList(ArrayList(books))
        return true
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        target.saveOrder()
    }
}
