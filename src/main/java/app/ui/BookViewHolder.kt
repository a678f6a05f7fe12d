/*
 * Binds one WebBook into a row that uses either a grid or a list data-binding layout, chosen by
 * gridMode. Whoever creates the holder must set binding and gridMode before bind is called, and
 * the binding's concrete class must match gridMode, or the cast in bind throws.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.nw.cleansite.data.WebBook

class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding? = null
    var gridMode = false

    fun bind(clickListener: View.OnClickListener, contextMenuListener: View.OnCreateContextMenuListener, webBook: WebBook) {
        // Throws if binding was never assigned.
        val binding = this.binding!!
        val icon: ImageView

        if (gridMode) {
            (binding as GridItemFavorBookBinding).apply {
                setListener(clickListener)
                setWebBook(webBook)
            }
            icon = binding.ivCover
        } else {
            (binding as ListItemFavorBookBinding).apply {
                setListener(clickListener)
                setWebBook(webBook)
            }
            icon = binding.ivCover
        }
        // Putting the book in the root view's tag lets code that only receives the row view read
        // the book back.
        binding.root.tag = webBook
        binding.root.setOnCreateContextMenuListener(contextMenuListener)
        AppUtils.loadBookCover(webBook, icon)

        if (binding is ListItemFavorBookBinding) {
            binding.tvType.text = webBook.resourcetypeString
        } else if (binding is GridItemFavorBookBinding) {
            binding.tvType.text = webBook.resourcetypeString
        }

        // Applies the variables set above at once instead of on the next frame, so the row shows
        // the new book before it is drawn.
        binding.executePendingBindings()
    }
}
