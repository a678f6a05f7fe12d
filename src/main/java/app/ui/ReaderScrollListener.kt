/*
 * Reacts to scrolling of the reader's content list and drives chapter loading and the chapter
 * title tip through the ReaderFragment it wraps. When the list is dragged or comes to rest, it
 * refreshes the list if the adapter lags behind the loaded contents, shows the current chapter
 * title and turns off scrolling on the nested layout manager. Forward scrolls beyond 10 pixels
 * post preload task 4, can start loading the next chapter, and calibrate scrollRatio once. At the
 * bottom of the list, with at least two chapters loaded, it posts preload task 5 once until
 * isPreloading is cleared.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.nw.cleansite.data.runOnUIThread
import com.nw.cleansite.ui.widget.NestedScrollingLinearLayoutManager

class ReaderScrollListener(val reader: ReaderFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        reader.run {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE -> {
                    // Refreshes when the adapter, less one item, holds fewer entries than
                    // contents; for example, 5 items with 5 contents gives 4 < 5 and triggers a
                    // refresh, while 6 items does not.
                    if (contentAdapter().itemCount - 1 < contents.size) {
                        refreshContents()
                    }
                    if (Prefs.getBoolean("pref_enable_chapter_tip", true)) {
                        currentChapterTitle()?.let {
                            if (!it.isBlank()) {
                                binding?.chapterTip?.visibility = View.VISIBLE
                                binding?.chapterTip?.text = it
                            }
                        }
                    }
                    // The cast throws if the layout manager is missing or of another type; the
                    // error is printed and ignored.
                    try {
                        (binding?.contentList?.layoutManager as NestedScrollingLinearLayoutManager).scrollEnabled =
                            false
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                else -> {

                    // While the list is settling, the title text is updated only if the tip is not
                    // yet visible.
                    if (Prefs.getBoolean("pref_enable_chapter_tip", true)) {
                        if (binding?.chapterTip?.visibility != View.VISIBLE) {
                            currentChapterTitle()?.let {
                                if (!it.isBlank()) {
                                    binding?.chapterTip?.text = it
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only forward movement is handled; any negative delta ends the call.
        if (dy < 0 || dx < 0) return
        reader.run {
            if (dy > 10 || dx > 10) {
                onUserScroll()
                runOnUIThread(ReaderPreLoadTask(this, 4))
            }

            // Calibrated once, while the ratio is still zero, from the height of the second
            // visible child. Example: if 600 dp converts to 1800 px and that child is 900 px tall,
            // the ratio becomes 2.0.
            if (scrollRatio.toDouble() == 0.0 && recyclerView.childCount >= 4) {
                try {
                    var chapTitleLength =
                        recyclerView.getChildAt(1).height.toFloat()
                    if (chapTitleLength > 0f) {
                        scrollRatio = DimenUtils.dpToPx(600).toFloat() / chapTitleLength
                        app.log.e { "Z: $scrollRatio" }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            }

            // The next chapter is auto-loaded only on a downward move of more than 10 px, with
            // nothing already loading, the last chapter not yet reached and auto-load not blocked.
            if (!loadingNextChapter) {
                if (!reachedLastChapter) {
                    if (dy > 10) {
                        if (!autoLoadBlocked) {
                            if (ReaderFragment.canAutoLoadNext(this)) {
                                app.log.e { "user scroll auto load next chapter" }
                                loadNextChapter(true, false)
                            }
                        }
                    }
                }
            }

            if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE || recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // canScrollVertically(+1) is false once the list cannot scroll further down.
                if (!recyclerView.canScrollVertically(+1) && isContentShown() && loadedChapterCount >= 2) {
                    if (!isPreloading) {
                        val loadedBook = book
                        if (null != loadedBook && !(loadedBook.bookmenuitems.isNullOrEmpty())) {
                            // The flag is set before posting, so further scroll events post
                            // nothing until it is cleared.
                            isPreloading = true
                            runOnUIThread(ReaderPreLoadTask(this, 5))
                        }
                    }
                }
            }
        }
    }

}
