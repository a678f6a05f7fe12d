/*
 * Dialog offering the unlock purchase. Cancel only closes it; unlock calls Store.purchase and
 * shows a not-unlocked toast when the callback reports no payment.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.widget.Toast
import billing.Store
import com.nw.cleansite.R

class UnlockDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity is taken once, when the dialog is built, and reused for the later toast.
        val context = activity
        return AlertDialog.Builder(context).setMessage(R.string.unlock_msg).setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.unlock) { _, _ ->
                Store.purchase(AppUtils.UNLOCK_PRODUCT) { paid ->
                    if (!paid) Toast.makeText(context, R.string.not_unlocked, Toast.LENGTH_SHORT).show()
                }
            }.create()
    }
}
