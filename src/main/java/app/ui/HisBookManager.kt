package app.ui

import com.nw.cleansite.data.WebBook

object HisBookManager {
    /** The book becomes the most recent of the reading history. */
    fun addHisBook(book: WebBook) = WebBook.save("his", book, true)
}
