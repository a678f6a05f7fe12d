/*
 * Dialog button listener that closes the dialog whichever button was pressed.
 */
package app.ui

import android.content.DialogInterface

class DismissListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
