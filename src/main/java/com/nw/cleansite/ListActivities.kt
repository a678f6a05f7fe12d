/*
 * Replaces the activity's content with the list layout and wires its RecyclerView to a vertical
 * LinearLayoutManager and the given adapter.
 */
package com.nw.cleansite

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun Activity.showList(adapter: RecyclerView.Adapter<*>) {
    setContentView(R.layout.list)
    findViewById<RecyclerView>(R.id.recyclerView).let {
        it.layoutManager = LinearLayoutManager(this)
        it.adapter = adapter
    }
}
