/*
 * Implements ExtendedUi by forwarding each call to static helpers: progress dialogs go to
 * LTDialog, blocking and dismissal go to the LTDialogManager singleton, and snackbars go to Utils.
 * It keeps no state of its own, so any instance behaves the same and calls need no particular
 * order.
 */
package ru.calvovel.android.ui.extended

import android.content.Context
import androidx.annotation.StringRes
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.extended.ExtendedUi
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.utils.Utils

class ExtendedUiImpl: ExtendedUi {

    override fun showProgressDialog() {
         LTDialog.showProgressDialog()
    }

    override fun showProgressDialog(@StringRes title: Int) {
        LTDialog.showProgressDialog(title)
    }

    override fun showProgressDialog(title: String) {
        LTDialog.showProgressDialog(title)
    }

    override fun closeProgressDialog() {
        LTDialog.closeProgressDialog()
    }

    override fun setBlockDialogManager(block: Boolean) {
        LTDialogManager.getInstance().setBlockDialogManager(block)
    }

    /**
     * The overloads without a Context leave it to Utils to pick where the message shows, while the
     * Context overloads pass one in explicitly.
     */
    override fun showSnackbarMessage(message: Int) {
        Utils.showSnackbarMessage(message)
    }

    override fun showSnackbarMessage(message: String) {
        Utils.showSnackbarMessage(message)
    }

    override fun showSnackbarMessage(context: Context, message: Int) {
        Utils.showSnackbarMessage(context, message)
    }

    override fun showSnackbarMessage(context: Context, message: String) {
        Utils.showSnackbarMessage(context, message)
    }

    /**
     * Always shows the same network error string through the context-free snackbar path.
     */
    override fun showNetworkErrorSnackbar() {
        Utils.showSnackbarMessage(R.string.book_list_error_network_full);
    }

    override fun dismissCurrentDialog() {
        // The safe call turns dismissal into a no-op when the manager has no current dialog.
        LTDialogManager.getInstance().currentDialog?.dismiss()
    }
}
