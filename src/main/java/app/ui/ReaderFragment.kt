/*
 * Reads a book chapter by chapter from book.bookmenuitems, fetching each chapter's url on a
 * background thread and appending it to contents on the UI thread. Row 0 shows the book name and
 * row n shows chapter n, but only the first shownCount chapters appear. A preload fetch appends
 * without calling refreshContents, so its text stays hidden until refreshContents runs, as
 * ReaderPreLoadTask does. loadingNextChapter keeps at most one fetch in flight, and
 * reachedLastChapter stops fetching once every chapter is in.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nw.cleansite.R
import com.nw.cleansite.data.BookMenuItem
import com.nw.cleansite.data.WebBook
import com.nw.cleansite.data.runOnUIThread
import com.nw.cleansite.ui.widget.NestedScrollingLinearLayoutManager
import java.net.URL

/** Shows a book's chapters one after another, fetching each from its url as the reader scrolls. */
class ReaderFragment : BaseFragment() {
    companion object {
        /** The next chapter loads by itself once the shown text has no more to scroll. */
        fun canAutoLoadNext(reader: ReaderFragment) =
            reader.isContentShown() && reader.binding?.contentList?.canScrollVertically(1) == false
    }

    /**
     * Must be set before onCreateView, or the first load returns at once and nothing is fetched.
     */
    var book: WebBook? = null
    var binding: ReaderBinding? = null
    /** The fetched chapters, with their text; the list shows the first shownCount. */
    val contents = ArrayList<Pair<BookMenuItem, String>>()
    private var shownCount = 0
    var scrollRatio = 0f
    var loadingNextChapter = false
    var reachedLastChapter = false
    var autoLoadBlocked = false
    /**
     * Index of the next chapter to fetch. It grows only on success, so it stays equal to
     * contents.size.
     */
    var loadedChapterCount = 0
    var isPreloading = false

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text =
                if (position == 0) book?.bookname else contents[position - 1].let { it.first.title + "\n\n" + it.second }
        }

        // The extra row is the title, so a reader with no chapters still shows the book name.
        override val itemCount get() = shownCount + 1
    }

    fun contentAdapter(): RecyclerView.Adapter<*> = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ReaderBinding(inflater.inflate(R.layout.reader, container, false))
        binding.contentList.layoutManager = NestedScrollingLinearLayoutManager(activity)
        binding.contentList.adapter = adapter
        binding.contentList.addOnScrollListener(ReaderScrollListener(this))
        this.binding = binding
        loadNextChapter(false, false)
        return binding.root
    }

    fun refreshContents() {
        shownCount = contents.size
        adapter.notifyDataSetChanged()
    }

    fun currentChapterTitle(): String? {
        val list = binding?.contentList ?: return null
        for (i in 1 until list.childCount) {
            if (list.getChildAt(i).bottom > list.scrollY) return contents[i - 1].first.title
        }
        return null
    }

    fun onUserScroll() {
        (binding?.contentList?.layoutManager as? NestedScrollingLinearLayoutManager)?.scrollEnabled = true
    }

    fun isContentShown() = shownCount > 0

    fun loadNextChapter(auto: Boolean, preload: Boolean) {
        val chapters = book?.bookmenuitems ?: return
        if (loadingNextChapter || reachedLastChapter) return
        val chapter = chapters.getOrNull(loadedChapterCount) ?: return
        // Set before the thread starts, so a second call in the meantime returns at the guard
        // above.
        loadingNextChapter = true
        Thread {
            val text = try {
                URL(chapter.url).readText()
            } catch (e: Exception) {
                app.log.e { "chapter ${chapter.url} failed (auto $auto): $e" }
                null
            }
            runOnUIThread {
                loadingNextChapter = false
                if (text == null) {
                    // loadedChapterCount does not advance, so a later call retries the same
                    // chapter.
                    autoLoadBlocked = true
                } else {
                    contents.add(chapter to text)
                    // With 3 chapters, the third success makes the count 3, equal to the size, so
                    // further calls return early.
                    loadedChapterCount++
                    reachedLastChapter = loadedChapterCount == chapters.size
                    // A preload keeps shownCount as it was, leaving the new chapter fetched but
                    // not shown.
                    if (!preload) refreshContents()
                }
            }
        }.start()
    }
}
