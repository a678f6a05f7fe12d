// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical list.
package androidx.recyclerview.widget

import android.content.Context

open class LinearLayoutManager(context: Context) : RecyclerView.LayoutManager() {
    override fun canScrollVertically() = true
}
