package app.ui

/** Type 4 fetches the next chapter ahead; type 5 shows what is fetched, fetches on, and clears isPreloading. */
class ReaderPreLoadTask(val reader: ReaderFragment, val type: Int) : Runnable {
    override fun run() {
        reader.run {
            if (type == 4) {
                if (!autoLoadBlocked) loadNextChapter(false, true)
            } else {
                refreshContents()
                loadNextChapter(false, false)
                isPreloading = false
            }
        }
    }
}
