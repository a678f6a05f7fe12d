/*
 * Robolectric tests for message dialogs and Parse save callbacks. saved() stores a Parse object
 * and fetched() reads its server copy, so tests can wait on changes made after the call returns.
 * Objects deleted before their dialog runs check that invoke() returns without throwing.
 */
package com.nw.cleansite

import android.content.DialogInterface
import android.widget.TextView
import app.ui.*
import com.nw.cleansite.data.WebBook
import com.parse.*
import org.greenrobot.eventbus.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

class MessagesTest : AppTest() {
    // Filled both by the EventBus subscriber and by the callbacks' own lambdas, so one list
    // records their order.
    private val events = ArrayList<Any>()

    @Subscribe
    fun on(event: Any) {
        events += event
    }

    private fun saved(type: String, vararg fields: Pair<String, Any>) = ParseObject(type).apply { fields.forEach { put(it.first, it.second) }; save() }

    private fun fetched(o: ParseObject) = ParseQuery.getQuery<ParseObject>(o.className).get(o.objectId)

    @Test
    fun feedbackReplyShowsSelectableAndIsMarkedRead() {
        val unanswered = saved("Feedback", "suggestion" to "More")
        val answered = saved("Feedback", "reply" to "Done", "suggestion" to "More")
        MessageDialogTask(unanswered, main(), 0).invoke()
        // Feedback without a reply opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        MessageDialogTask(answered, main(), 0).invoke()
        val text = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("Your feedback was answered:\n\n\nDone\n\n\nMore", text.text.toString())
        assertTrue(text.isTextSelectable)
        // isread is set on the server, so the test waits for it.
        assertTrue(settle { fetched(answered).getBoolean("isread") })
        MessageDialogTask(saved("Feedback", "reply" to "Gone").apply { delete() }, main(), 0).invoke()
    }

    @Test
    fun broadcastCountsReadOpensLinkAndUploadsFavourites() {
        AppUtils.getPreferences().edit().putBoolean("enable_favbook_upload", true).commit()
        // A fresh url lets the FavBook query match only this book.
        val url = "http://b/${System.nanoTime()}"
        FavorBookManager.updateBook(WebBook(url, "Book 1", "Novel"))
        val message = saved("Message", "msg" to "Hello", "toapp" to "http://app.test/", "readcount" to 4)
        val activity = main()
        MessageDialogTask(message, activity, 1).invoke()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Hello", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Readcount 4 rises to 5 once the positive button is pressed.
        assertTrue(settle { fetched(message).getInt("readcount") == 5 })
        assertEquals("http://app.test/", shadowOf(activity).nextStartedActivity.dataString)
        // The test waits for the stored upload time before checking FavBook.
        settle { AppUtils.getPreferences().contains("upload_favbook_sucess_time") }
        assertEquals("Book 1", ParseQuery.getQuery<ParseObject>("FavBook").whereEqualTo("url", url).first.getString("bookname"))
        MessageDialogTask(saved("Message").apply { delete() }, activity, 1).invoke()
    }

    @Test
    fun saveCallbacksRecordReportAndPostErrors() {
        EventBus.getDefault().register(this)
        SaveCallbackWrapper({ events += "histbook" }, 1).done(null)
        SaveCallbackWrapper({ events += "bookmark" }, 2).done(ParseException(ParseException.TIMEOUT, "slow"))
        SaveCallbackWrapper(0) { events += "callback" }.done(null)
        SchedulerAction.INSTANCE.invoke()
        EventBus.getDefault().unregister(this)
        // Expected order: the first two lambdas, the ErrorEvent posted for the failed save, the
        // third lambda, then the value SchedulerAction posts.
        assertEquals(listOf("histbook", "bookmark", ErrorEvent::class, "callback", 100), events.map { if (it is ErrorEvent) it::class else it })
        // Only the successful save stores its success time; the failed one is logged instead.
        assertTrue(AppUtils.getPreferences().contains("upload_histbook_sucess_time"))
        assertFalse(AppUtils.getPreferences().contains("upload_bookmark_sucess_time"))
        assertEquals("slow", ShadowLog.getLogsForTag("CrashReporter").single().throwable.message)
    }
}
