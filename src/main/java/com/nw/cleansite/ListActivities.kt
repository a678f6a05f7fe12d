package com.nw.cleansite

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows adapter in the list layout. */
fun Activity.showList(adapter: RecyclerView.Adapter<*>) {
    setContentView(R.layout.list)
    findViewById<RecyclerView>(R.id.recyclerView).let {
        it.layoutManager = LinearLayoutManager(this)
        it.adapter = adapter
    }
}
