package app.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.nw.cleansite.R

/** Binding of the list layout. */
class BookListBinding(root: View) : ViewDataBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
}
