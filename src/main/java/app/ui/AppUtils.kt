/*
 * App-wide helpers for resources, default preferences, EventBus posts, activity launches, site
 * inserts and the unlock purchase. Helpers that touch App.instance throw if called before
 * App.onCreate has set that lateinit property.
 */
package app.ui

import android.app.FragmentManager
import android.app.SearchManager
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.preference.PreferenceManager
import android.widget.ImageView
import billing.Store
import com.nw.cleansite.App
import com.nw.cleansite.R
import com.nw.cleansite.data.Db
import com.nw.cleansite.data.WebBook
import com.nw.cleansite.data.Website
import com.nw.cleansite.data.runOnUIThread
import org.greenrobot.eventbus.EventBus
import java.net.URL
import java.util.UUID

object AppUtils {
    const val UNLOCK_PRODUCT = "unlock"

    fun getString(id: Int): String = App.instance.getString(id)

    fun getPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)

    @JvmStatic
    fun dispatchAction(id: Int) {
        // The Int itself is the event, so a subscriber must take an Int (boxed Integer) parameter
        // to receive it.
        EventBus.getDefault().post(id)
    }

    /** Shows the placeholder, then the book's cover once it is fetched off the main thread. */
    fun loadBookCover(book: WebBook, view: ImageView) {
        view.setImageResource(R.drawable.book_cover)
        val cover = book.coverUrl
        // A null or blank url leaves the placeholder set above and starts no thread.
        if (cover.isNullOrBlank()) return
        Thread {
            try {
                // use closes the stream even when decoding throws. A null bitmap, from data that
                // is not an image, keeps the placeholder.
                val bitmap = URL(cover).openStream().use { BitmapFactory.decodeStream(it) }
                runOnUIThread { if (bitmap != null) view.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                // Network and malformed-url errors are logged rather than rethrown, so the
                // placeholder stays.
                CrashReporter.logException(e)
            }
        }.start()
    }

    /** Starts a web search for the book's name; sourceId -1 means every source. */
    fun searchBook(name: String?, sourceId: Int) {
        start(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, name).putExtra("sourceId", sourceId))
    }

    fun openSite(siteId: String) {
        // An unknown siteId finds nothing, so no activity starts.
        Website.find(siteId)?.let { start(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }
    }

    fun addSite(url: String, name: String?, faviconUrl: String?) = Db.write {
        // Each call makes a fresh random siteId and stores the site already marked as a favourite
        // (fav = 1).
        it.execSQL("INSERT INTO websites (siteId, url, name, faviconUrl, fav) VALUES (?, ?, ?, ?, 1)",
            arrayOf(UUID.randomUUID().toString(), url, name, faviconUrl))
    }

    fun isUnlocked() = Store.isPurchased(UNLOCK_PRODUCT)

    fun showUnlockDialog(fm: FragmentManager) {
        UnlockDialog().show(fm, UNLOCK_PRODUCT)
    }

    private fun start(intent: Intent) {
        // The flag is needed because the launch uses the application context, not an activity.
        App.instance.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
