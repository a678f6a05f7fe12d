/*
 * A LinearLayoutManager whose vertical scrolling stops while scrollEnabled is false; when true,
 * the base class decides.
 */
package com.nw.cleansite.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NestedScrollingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    var scrollEnabled = true

    override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
}
