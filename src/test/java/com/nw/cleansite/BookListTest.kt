/*
 * Robolectric tests for the two book-list homes. open() saves three books through the given saver,
 * switches to a home by menu id (1 favourites, 2 history, as MainActivity numbers them) and
 * returns the shown BookListFragment; stored() reads a kind's names back in saved order.
 */
package com.nw.cleansite

import android.app.SearchManager
import android.view.MotionEvent
import app.ui.*
import com.nw.cleansite.data.WebBook
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BookListTest : AppTest() {
    private fun open(home: Int, save: (WebBook) -> Unit): BookListFragment {
        for (i in 1..3) save(WebBook("http://b/$i", "Book $i", "Novel"))
        val activity = main()
        shadowOf(activity).clickMenuItem(home)
        settle()
        return activity.shown as BookListFragment
    }

    private fun stored(kind: String) = WebBook.load(kind).map { it.bookname }

    @Test
    fun historyReadAgainMoveToTopAndSearch() {
        val list = open(2, HisBookManager::addHisBook)
        assertEquals(listOf("Book 3", "Book 2", "Book 1", null), list.books.map { it.bookname })
        menu(list.books[2], list, 2, 1)
        // Both item 1 and item 0 put the chosen book first; after this move books[2] is Book 2.
        assertEquals(listOf("Book 1", "Book 3", "Book 2"), stored("his"))
        menu(list.books[2], list, 2, 0)
        assertEquals(listOf("Book 2", "Book 1", "Book 3"), stored("his"))
        menu(list.books[0], list, 2, 2)
        assertEquals("Book 2", shadowOf(App.instance).nextStartedActivity.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun favouritesUpdateMoveToTopAndSortByDrag() {
        val list = open(1, FavorBookManager::updateBook)
        list.books[1].bookname = "Book 2b"
        menu(list.books[1], list, 3, 0)
        menu(list.books[2], list, 3, 1)
        assertEquals(listOf("Book 3", "Book 1", "Book 2b"), stored("fav"))
        menu(list.books[0], list, 3, 3)
        assertEquals(3, list.books.size)
        val view = list.binding!!.recyclerView
        // Down on row 0, moves held past 600 ms across rows 0 to 2, then up: the first row is
        // dragged to the end.
        for ((action, child, time) in listOf(Triple(0, 0, 0L), Triple(2, 0, 600L), Triple(2, 1, 700L), Triple(2, 2, 800L), Triple(1, 2, 900L)))
            view.getChildAt(child).run { view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 9f, (top + bottom) / 2f, 0)) }
        settle()
        assertEquals(listOf("Book 1", "Book 2b", "Book 3"), stored("fav"))
        // Back is consumed by the list and is expected to end sorting.
        assertTrue(list.onBackPressed())
        assertFalse(list.isSorting)
    }
}
