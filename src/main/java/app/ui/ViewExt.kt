/*
 * Null-tolerant view helpers, plus a context-menu filler that adds one item per string in an array
 * resource.
 */
package app.ui

import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun ContextMenu.addItems(view: View, titles: Int, listener: MenuItem.OnMenuItemClickListener) {
    // Ids and order follow the array: since Menu.FIRST is 1, three titles get ids 1, 2 and 3.
    view.resources.getStringArray(titles).forEachIndexed { i, title ->
        add(0, Menu.FIRST + i, i, title).setOnMenuItemClickListener(listener)
    }
}
