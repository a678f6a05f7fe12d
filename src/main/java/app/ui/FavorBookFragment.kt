/*
 * Book list of kind "fav", with the fav-book menu, menu type 3 and its own title.
 */
package app.ui

import com.nw.cleansite.R

class FavorBookFragment : BookListFragment("fav", R.array.menu_fav_book, 3) {
    override fun getTitle(): String = getString(R.string.favor_books)
}
