/*
 * Saves a book under kind "his", passing true as the third argument.
 */
package app.ui

import com.nw.cleansite.data.WebBook

object HisBookManager {
    fun addHisBook(book: WebBook) = WebBook.save("his", book, true)
}
