/*
 * Shows a Parse message record in an alert dialog when run as a Task, then saves back that it was
 * seen. Type 0 shows answered feedback (the reply plus the original suggestion) and marks it read.
 * Any other type shows the record's text, sends OK through MessageClickListener with the record's
 * target app, and counts the view.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.nw.cleansite.R
import com.parse.ParseObject

class MessageDialogTask(val message: ParseObject, val activity: Activity, val type: Int) :
    Task {
    override fun invoke() {
        when (type) {
            0 -> {
                val reply = message.getString("reply")
                // A missing or blank reply shows nothing and leaves the record unread.
                if (!reply.isNullOrBlank()) {
                    val msg = AppUtils.getString(R.string.feedback_answered) + "\n\n\n" +
                            message.getString("reply") + "\n\n\n" +
                            message.getString("suggestion")
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(msg)
                    builder.setPositiveButton(R.string.alertex_dlg_btn_ok_str, null)
                    builder.setCancelable(true)
                    val dialog = builder.create()
                    dialog.show()
                    // This runs after show() so the dialog's views exist. Any failure is reported,
                    // and the read flag below is still saved.
                    try {
                        // Let the user select and copy the reply text
                        (dialog.window!!.decorView.findViewById<View>(android.R.id.message) as TextView).setTextIsSelectable(true)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        CrashReporter.report(e)
                    }
                    message.put("isread", true)
                    message.saveInBackground()
                }
            }
            else -> {
                val msg = message.getString("msg")
                val target = MessageTarget()
                target.toApp = message.getString("toapp")
                val builder = AlertDialog.Builder(activity)
                builder.setMessage(msg)
                builder.setPositiveButton(R.string.alertex_dlg_btn_ok_str, MessageClickListener(activity, 0, target))
                builder.setNegativeButton(R.string.cancel, DismissListener(0))
                builder.setCancelable(true)
                builder.create().show()
                // The counter goes up on every invocation, so showing the same record again counts
                // again.
                message.increment("readcount", 1)
                message.saveInBackground()
                // The upload runs only when this preference is set; it is off by default.
                if (AppUtils.getPreferences().getBoolean("enable_favbook_upload", false)) {
                    FavBookUploader.upload(null)
                }
            }
        }
    }
}
