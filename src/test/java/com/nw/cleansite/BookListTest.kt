package com.nw.cleansite

import android.app.SearchManager
import android.os.SystemClock
import android.view.*
import app.ui.*
import com.nw.cleansite.data.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.*

class BookListTest : AppTest() {
    private fun open(item: Int, type: Int, save: (WebBook) -> Unit): Pair<BookListFragment, (Int, Int) -> Unit> {
        (1..3).forEach { save(WebBook("http://b/$it", "Book $it", "Novel")) }
        val activity = main()
        shadowOf(activity).clickMenuItem(item)
        settle()
        val fragment = activity.shown as BookListFragment
        return fragment to { book, id -> ListMenuClickListener(MessageTarget(fragment.books[book]), fragment, type).onMenuItemClick(RoboMenuItem(id)); settle() }
    }

    private fun stored(kind: String) = WebBook.load(kind).map { it.bookname }

    @Test
    fun historyReadAgainMoveToTopAndSearch() {
        val (fragment, menu) = open(2, 2, HisBookManager::addHisBook)
        assertEquals(listOf("Book 3", "Book 2", "Book 1", null), fragment.books.map { it.bookname })
        menu(2, Menu.FIRST + 1)
        assertEquals(listOf("Book 1", "Book 3", "Book 2"), stored("his"))
        menu(2, Menu.FIRST)
        assertEquals(listOf("Book 2", "Book 1", "Book 3"), stored("his"))
        menu(0, Menu.FIRST + 2)
        assertEquals("Book 2", shadowOf(App.instance).nextStartedActivity.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun favouritesUpdateAndSortByDrag() {
        val (fragment, menu) = open(1, 3, FavorBookManager::updateBook)
        fragment.books[1].bookname = "Book 2b"
        menu(1, Menu.FIRST)
        menu(2, Menu.FIRST + 1)
        assertEquals(listOf("Book 3", "Book 1", "Book 2b"), stored("fav"))
        menu(0, Menu.FIRST + 3)
        assertEquals(3, fragment.books.size)
        val list = fragment.binding!!.recyclerView
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, child: Int, late: Long) = list.getChildAt(child).run {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + late, action, 10f, (top + bottom) / 2f, 0))
        }
        touch(MotionEvent.ACTION_DOWN, 0, 0)
        touch(MotionEvent.ACTION_MOVE, 0, 600)
        touch(MotionEvent.ACTION_MOVE, 1, 700)
        touch(MotionEvent.ACTION_MOVE, 2, 800)
        touch(MotionEvent.ACTION_UP, 2, 900)
        settle()
        assertEquals(listOf("Book 1", "Book 2b", "Book 3"), stored("fav"))
        assertTrue(fragment.onBackPressed())
        assertFalse(fragment.isSorting)
    }
}
