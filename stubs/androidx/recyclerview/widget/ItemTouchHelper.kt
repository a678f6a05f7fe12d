// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: a long-pressed item dragged over
// another is moved through Callback.onMove; the drop calls Callback.clearView.
package androidx.recyclerview.widget

import android.view.MotionEvent
import android.view.ViewConfiguration

open class ItemTouchHelper(private val callback: Callback) {
    abstract class Callback {
        abstract fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean

        open fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {}
    }

    private var recyclerView: RecyclerView? = null
    private var dragged: RecyclerView.ViewHolder? = null

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.itemTouchHelper = null
        this.recyclerView = recyclerView
        recyclerView?.itemTouchHelper = this
    }

    internal fun handle(list: RecyclerView, e: MotionEvent, downY: Float): Boolean = when (e.actionMasked) {
        MotionEvent.ACTION_MOVE -> {
            // ItemTouchHelper starts a drag on the long press itself; here a drag starts only at
            // the first move after the timeout, and a swap happens as soon as the finger is over
            // another item.
            if (dragged == null && e.eventTime - e.downTime >= ViewConfiguration.getLongPressTimeout()) dragged = list.holderUnder(downY)
            val from = dragged
            val over = list.holderUnder(e.y)
            if (from != null && over != null && over !== from && callback.onMove(list, from, over)) dragged = list.holders[over.adapterPosition]
            dragged != null
        }
        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragged?.also { callback.clearView(list, it) }.also { dragged = null } != null
        else -> false
    }
}
