/*
 * Saves a book under kind "fav", passing false as the third argument.
 */
package app.ui

import com.nw.cleansite.data.WebBook

object FavorBookManager {
    fun updateBook(book: WebBook) = WebBook.save("fav", book, false)
}
