/*
 * Binds the reader layout's root and looks up its chapter tip text and content list by id once, at
 * construction.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.nw.cleansite.R

class ReaderBinding(root: View) : ViewDataBinding(root) {
    val chapterTip: TextView = root.findViewById(R.id.chapterTip)
    val contentList: RecyclerView = root.findViewById(R.id.contentList)
}
