/*
 * Shows each item as a plain TextView whose text comes from text, with a long-press menu built
 * from menuTitles.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class TextListAdapter<T>(
    private val menuTitles: Int,
    private val listener: (T) -> ListMenuClickListener,
    private val text: (T) -> CharSequence
) : ListAdapter<T, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder.itemView as TextView).text = text(item)
        // listener runs each time the menu opens, so every menu gets a new ListMenuClickListener
        // for this item. Rebinding replaces the earlier menu listener.
        holder.itemView.setOnCreateContextMenuListener { menu, v, _ -> menu.addItems(v, menuTitles, listener(item)) }
    }
}
