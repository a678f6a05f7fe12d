package app.ui

import com.nw.cleansite.data.WebBook

object FavorBookManager {
    /** Stores the book's current fields among the favourites. */
    fun updateBook(book: WebBook) = WebBook.save("fav", book, false)
}
