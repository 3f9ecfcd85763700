/*
 * Passes the dialog's bookId, or -1 when it is null, to the positive-button handler, then
 * dismisses the dialog.
 */
package app.profile.click

import android.view.View

import ru.calvovel.android.design.dialog.BasicDialog

class PositiveDialogClickListener(private val dialog: BasicDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        with(dialog) {
            with(basicDialogCallbackListener) {
                onPositiveButtonClicked(bookId.value ?: -1L)
            }
            dismiss()
        }
    }
}
