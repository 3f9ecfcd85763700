package app.dialogactions

import android.app.Dialog
import android.view.View

/**
 * Click listener of a dialog's cancel button (kind 1, the one the gift confirmation dialog uses):
 * the click only closes [target].
 */
class ActionClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as Dialog).dismiss()
    }
}
