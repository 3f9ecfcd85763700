/*
 * Error handler that closes the progress dialog and ignores the exception.
 */
package ru.calvovel.android.utils.sharing

import ru.calvovel.android.ui.dialogs.LTDialog

object ShareManagerPerformActionClosure2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LTDialog.closeProgressDialog()
    }
}
