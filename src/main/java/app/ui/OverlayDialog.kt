package app.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.nw.cleansite.R

/**
 * A dialog presented as overlay.
 */
class OverlayDialog(
    val activity: Activity,
    @LayoutRes val layoutRes: Int
) {
    /** Whether this dialog is cancelable; stored in the overlay's tag. */
    var cancelable = true
    var onDismiss: (() -> Unit)? = null
    var layout: FrameLayout? = null

    /**
     * Find view inside the dialog inner layout.
     *
     * @param id the view id.
     * @return the view if exist or null otherwise.
     */
    fun findViewInDialog(id: Int): View? {
        return layout?.findViewById(id)
    }

    /** Indicates whether this dialog being showing or not. */
    val isShowing: Boolean
        get() = activity.findViewById<View>(R.id.dialog_view) != null

    /** Shows this dialog if yet not showing. */
    fun show(): Boolean {
        if (isShowing) {
            return false
        }
        layout = FrameLayout(activity).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundColor(Color.parseColor("#75000000"))
            activity.layoutInflater.inflate(layoutRes, it)
            activity.window.decorView.findViewById<ViewGroup>(R.id.nwhome).addView(it)
            it.id = R.id.dialog_view
            it.tag = mapOf("cancelable" to cancelable)
            it.isClickable = true
        }

        return true
    }

    /** Dismiss this dialog currently being showing. */
    fun dismiss() {
        layout.invisible()
        layout?.removeFromParent()
        onDismiss?.invoke()
    }
}
