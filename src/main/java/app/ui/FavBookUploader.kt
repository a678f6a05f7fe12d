/*
 * On the DB thread, turns each stored "fav" book into a FavBook Parse object, using empty strings
 * for a null name or type. It then saves them all in the background, reporting through
 * SaveCallbackWrapper with a callback that may be null.
 */
package app.ui

import com.nw.cleansite.data.WebBook
import com.nw.cleansite.data.runOnDBThread
import com.parse.ParseObject
import com.parse.SaveCallback

object FavBookUploader {
    fun upload(callback: SaveCallback?) = runOnDBThread {
        val books = WebBook.load("fav").map {
            ParseObject("FavBook").apply {
                put("url", it.url)
                put("bookname", it.bookname ?: "")
                put("type", it.resourcetypeString ?: "")
            }
        }
        ParseObject.saveAllInBackground(books, SaveCallbackWrapper(callback, 0))
    }
}
