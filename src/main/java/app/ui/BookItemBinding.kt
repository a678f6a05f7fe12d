/*
 * Inflates a book item layout and holds its cover, type and name views. The list and grid
 * subclasses differ only in the layout they pass.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.nw.cleansite.R
import com.nw.cleansite.data.WebBook

/**
 * attachToRoot is false, so the RecyclerView, not the inflater, adds the item to the parent.
 */
abstract class BookItemBinding(layout: Int, parent: ViewGroup) :
    ViewDataBinding(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {
    val ivCover: ImageView = root.findViewById(R.id.ivCover)
    val tvType: TextView = root.findViewById(R.id.tvType)
    private val tvName: TextView = root.findViewById(R.id.tvName)

    fun setListener(listener: View.OnClickListener) = root.setOnClickListener(listener)

    fun setWebBook(book: WebBook) {
        // Only the name is filled in here.
        tvName.text = book.bookname
    }
}
