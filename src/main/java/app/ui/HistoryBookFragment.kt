/*
 * Book list of kind "his", with the history menu, menu type 2 and its own title.
 */
package app.ui

import com.nw.cleansite.R

class HistoryBookFragment : BookListFragment("his", R.array.menu_his_book, 2) {
    override fun getTitle(): String = getString(R.string.history_books)
}
