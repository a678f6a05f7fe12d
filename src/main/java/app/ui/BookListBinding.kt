/*
 * Holds the list layout's root and its RecyclerView, found by id.
 */
package app.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.nw.cleansite.R

class BookListBinding(root: View) : ViewDataBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
