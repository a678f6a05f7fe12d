/*
 * Dialog button listener that opens target.toApp as a view intent from the activity. It does
 * nothing when toApp is null, and the button pressed does not matter.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class MessageClickListener(val activity: Activity, val type: Int, val target: MessageTarget) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        target.toApp?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
