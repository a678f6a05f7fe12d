// Stand-in for androidx.recyclerview.widget.RecyclerView: one child per adapter item stacked
// vertically (no recycling), scrolled by scrollBy or a touch drag, with scroll listeners.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    companion object {
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_DRAGGING = 1
        const val SCROLL_STATE_SETTLING = 2
    }

    abstract class ViewHolder(val itemView: View) {
        var adapterPosition = -1
            internal set
    }

    abstract class Adapter<VH : ViewHolder> {
        internal var recyclerView: RecyclerView? = null

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        abstract val itemCount: Int

        open fun getItemViewType(position: Int) = 0

        fun notifyDataSetChanged() {
            recyclerView?.bindItems()
        }

        /**
         * This rebinds every item, while RecyclerView moves only the two positions and animates
         * the move.
         */
        fun notifyItemMoved(fromPosition: Int, toPosition: Int) = notifyDataSetChanged()
    }

    abstract class LayoutManager {
        open fun canScrollVertically() = false
    }

    abstract class OnScrollListener {
        open fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

        open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    private val scrollListeners = ArrayList<OnScrollListener>()
    internal val holders = ArrayList<ViewHolder>()
    internal var itemTouchHelper: ItemTouchHelper? = null
    private var contentHeight = 0
    private var downY = 0f
    private var lastY = 0f
    var layoutManager: LayoutManager? = null
    var adapter: Adapter<*>? = null
        set(value) {
            field?.recyclerView = null
            field = value
            value?.recyclerView = this
            bindItems()
        }
    var scrollState = SCROLL_STATE_IDLE
        private set(value) {
            if (value != field) {
                field = value
                scrollListeners.toList().forEach { it.onScrollStateChanged(this, value) }
            }
        }

    fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners += listener
    }

    @Suppress("UNCHECKED_CAST")
    internal fun bindItems() {
        removeAllViews()
        holders.clear()
        // Items are created and shown even with no layout manager, and at once, while RecyclerView
        // binds them in its next layout pass.
        val adapter = adapter as Adapter<ViewHolder>? ?: return
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i))
            holder.adapterPosition = i
            adapter.onBindViewHolder(holder, i)
            holders += holder
            addView(holder.itemView)
        }
        if (width > 0) {
            measure(exactly(width), exactly(height))
            layout(left, top, right, bottom)
        }
    }

    internal fun holderUnder(y: Float) = holders.firstOrNull { y + scrollY >= it.itemView.top && y + scrollY < it.itemView.bottom }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val width = MeasureSpec.getSize(widthSpec)
        contentHeight = 0
        for (i in 0 until childCount) {
            getChildAt(i).measure(exactly(width), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            contentHeight += getChildAt(i).measuredHeight
        }
        setMeasuredDimension(width, if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) contentHeight else MeasureSpec.getSize(heightSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var y = 0
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, y, right - left, y + getChildAt(i).measuredHeight)
            y += getChildAt(i).measuredHeight
        }
    }

    override fun canScrollVertically(direction: Int) =
        layoutManager?.canScrollVertically() == true && if (direction > 0) scrollY < contentHeight - height else scrollY > 0

    override fun scrollBy(x: Int, y: Int) {
        // RecyclerView's scrollBy leaves the scroll state unchanged; here listeners see DRAGGING
        // and then IDLE around each call.
        scrollState = SCROLL_STATE_DRAGGING
        scrollContent(y)
        scrollState = SCROLL_STATE_IDLE
    }

    private fun scrollContent(dy: Int) {
        val moved = (scrollY + dy).coerceAtMost(contentHeight - height).coerceAtLeast(0) - scrollY
        if (moved != 0) {
            scrollTo(0, scrollY + moved)
            scrollListeners.toList().forEach { it.onScrolled(this, 0, moved) }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            downY = e.y
            lastY = e.y
        }
        return itemTouchHelper?.handle(this, e, downY) == true ||
            e.actionMasked == MotionEvent.ACTION_MOVE && abs(e.y - downY) > ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (itemTouchHelper?.handle(this, e, downY) == true) return true
        // Releasing a drag goes straight to IDLE with no fling, so SCROLL_STATE_SETTLING is never
        // set here, unlike RecyclerView.
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = e.y
            MotionEvent.ACTION_MOVE -> {
                scrollState = SCROLL_STATE_DRAGGING
                scrollContent((lastY - e.y).toInt())
                lastY = e.y
            }
            else -> scrollState = SCROLL_STATE_IDLE
        }
        return true
    }
}
