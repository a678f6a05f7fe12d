// Stand-in for androidx.recyclerview.widget.ListAdapter: an adapter over a submitted list.
package androidx.recyclerview.widget

abstract class ListAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()

    fun submitList(list: List<T>?) {
        items = list.orEmpty().toList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = items[position]

    override val itemCount get() = items.size
}
