package app.ui

import android.content.DialogInterface

/** Type 0 dismisses the dialog. */
class DismissListener(val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
