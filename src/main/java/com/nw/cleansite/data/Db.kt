/*
 * Opens the app's SQLite database with its three tables on first use. query maps each cursor row
 * through a receiver lambda; write runs a block on the caller's thread, then queues each
 * registered watcher's reload on the database thread. watch holds owners only weakly and loads
 * them once right away.
 */
package com.nw.cleansite.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.nw.cleansite.App
import java.lang.ref.WeakReference

object Db {
    private var helper: SQLiteOpenHelper? = null
    private var owner: Context? = null
    private val watchers = ArrayList<Pair<WeakReference<Any>, Any.() -> Unit>>()

    @Synchronized
    fun get(): SQLiteDatabase {
        // The helper is rebuilt whenever App.instance is not the context it was made with.
        if (owner !== App.instance) {
            owner = App.instance
            helper = object : SQLiteOpenHelper(App.instance, "cleansite.db", null, 1) {
                override fun onCreate(db: SQLiteDatabase) {
                    db.execSQL("CREATE TABLE websites (siteId TEXT PRIMARY KEY, url TEXT, name TEXT, faviconUrl TEXT, fav INTEGER)")
                    db.execSQL("CREATE TABLE history (url TEXT, name TEXT, faviconUrl TEXT, time INTEGER)")
                    db.execSQL("CREATE TABLE books (kind TEXT, url TEXT, bookname TEXT, type TEXT, cover TEXT, chapters TEXT, pos INTEGER, PRIMARY KEY (kind, url))")
                }

                override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }
        }
        return helper!!.writableDatabase
    }

    /**
     * generateSequence stops at the first null, so a row lambda returning null ends the list
     * there; use closes the cursor.
     */
    fun <T> query(sql: String, vararg args: String, row: Cursor.() -> T): List<T> =
        get().rawQuery(sql, args).use { c -> generateSequence { if (c.moveToNext()) c.row() else null }.toList() }

    /** Writes, then has every watcher reload on the database thread. */
    fun write(block: (SQLiteDatabase) -> Unit) {
        block(get())
        // Dead owners are pruned and the rest copied under the lock, so reloads are queued outside
        // it.
        synchronized(watchers) { watchers.removeAll { it.first.get() == null }; watchers.toList() }
            .forEach { (owner, reload) -> runOnDBThread { owner.get()?.reload() } }
    }

    /** Runs reload on owner now and after each write, while owner lives. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> watch(owner: T, reload: T.() -> Unit) {
        synchronized(watchers) { watchers += WeakReference<Any>(owner) to reload as Any.() -> Unit }
        runOnDBThread { owner.reload() }
    }
}
