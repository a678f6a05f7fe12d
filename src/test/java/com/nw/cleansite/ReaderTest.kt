/*
 * Robolectric tests for the reader on a favourite book whose chapters LocalServer serves. read()
 * saves the book, opens it from the favourites home, then scrolls 80 times by 400 pixels, waiting
 * out each chapter load and collecting each tip shown.
 */
package com.nw.cleansite

import app.ui.*
import com.nw.cleansite.data.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReaderTest : AppTest() {
    private fun read(vararg paths: String, tips: MutableSet<String> = HashSet()) = LocalServer().use { server ->
        FavorBookManager.updateBook(WebBook("b", "Book", "Novel", null, paths.map { BookMenuItem("Chapter $it", server.url(it)) }))
        val activity = main()
        shadowOf(activity).clickMenuItem(1)
        settle()
        (activity.shown as BookListFragment).binding!!.recyclerView.getChildAt(0).performClick()
        settle()
        val reader = activity.shown as ReaderFragment
        settle { reader.isContentShown() }
        repeat(80) {
            reader.binding!!.contentList.scrollBy(0, 400)
            settle { !reader.loadingNextChapter }
            tips += reader.binding!!.chapterTip.text.toString()
        }
        reader
    }

    @Test
    fun scrollingLoadsEachChapterWithItsTip() {
        val tips = LinkedHashSet<String>()
        // A LinkedHashSet keeps tips in first-seen order, so chapters must appear one after
        // another.
        val reader = read("one", "two", "three", tips = tips)
        assertEquals(listOf("Chapter one", "Chapter two", "Chapter three"), tips.toList())
        assertEquals(4, reader.contentAdapter().itemCount)
        assertTrue(reader.reachedLastChapter)
    }

    @Test
    fun failingChapterStopsLoadingWithoutCrash() {
        // The "bad" chapter gets a 404, so only chapter one loads and auto-loading stops.
        val reader = read("one", "bad", "three")
        assertEquals(listOf("Chapter one"), reader.contents.map { it.first.title })
        assertTrue(reader.autoLoadBlocked)
    }
}
