/*
 * Stores books per kind in the books table, keyed by kind and url, with chapters kept as a JSON
 * array and a pos column that orders them. load reads a kind back in pos order, save upserts one
 * book, and saveOrder rewrites pos from a list's order.
 */
package com.nw.cleansite.data

import android.content.ContentValues
import android.database.DatabaseUtils
import org.json.JSONArray
import org.json.JSONObject

class WebBook(
    var url: String = "",
    var bookname: String? = null,
    var resourcetypeString: String? = null,
    var coverUrl: String? = null,
    var bookmenuitems: List<BookMenuItem>? = null
) {
    companion object {
        fun load(kind: String) = Db.query("SELECT url, bookname, type, cover, chapters FROM books WHERE kind = ? ORDER BY pos", kind) {
            val chapters = JSONArray(getString(4))
            WebBook(getString(0), getString(1), getString(2), getString(3),
                (0 until chapters.length()).map { chapters.getJSONObject(it).run { BookMenuItem(getString("title"), getString("url")) } })
        }

        /** Stores the book's fields under kind; on top, it becomes the first. */
        fun save(kind: String, book: WebBook, top: Boolean) = Db.write { db ->
            val values = ContentValues().apply {
                put("kind", kind); put("url", book.url); put("bookname", book.bookname); put("type", book.resourcetypeString)
                put("cover", book.coverUrl)
                put("chapters", JSONArray(book.bookmenuitems.orEmpty().map { JSONObject().put("title", it.title).put("url", it.url) }).toString())
            }
            // IFNULL gives 0 when kind has no rows, so the first book lands at pos -1 on top or 1
            // otherwise.
            fun pos(sql: String) = DatabaseUtils.longForQuery(db, "SELECT IFNULL($sql, 0) FROM books WHERE kind = ?", arrayOf(kind))
            if (top) values.put("pos", pos("MIN(pos)") - 1)
            if (db.update("books", values, "kind = ? AND url = ?", arrayOf(kind, book.url)) == 0) {
                // Only a new book gets a pos at the end; an update without top keeps its old pos,
                // as values then lacks that column.
                if (!top) values.put("pos", pos("MAX(pos)") + 1)
                db.insert("books", null, values)
            }
        }

        fun saveOrder(kind: String, books: List<WebBook>) = Db.write { db ->
            books.forEachIndexed { i, book ->
                db.execSQL("UPDATE books SET pos = ? WHERE kind = ? AND url = ?", arrayOf<Any>(i, kind, book.url))
            }
        }
    }
}
