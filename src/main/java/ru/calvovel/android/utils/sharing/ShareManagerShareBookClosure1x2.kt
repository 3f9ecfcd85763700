/*
 * Error handler that only closes the progress dialog and discards the exception.
 */
package ru.calvovel.android.utils.sharing

import ru.calvovel.android.ui.dialogs.LTDialog

object ShareManagerShareBookClosure1x2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LTDialog.closeProgressDialog()
    }
}
