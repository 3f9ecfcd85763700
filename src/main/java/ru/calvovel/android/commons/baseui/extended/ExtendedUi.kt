/*
 * A contract for screens offering shared feedback UI: snackbar messages from text or string
 * resources, with or without a context, a progress dialog with an optional title, a network-error
 * snackbar, and blocking or dismissing managed dialogs.
 */
package ru.calvovel.android.commons.baseui.extended

import android.content.Context
import androidx.annotation.StringRes

interface ExtendedUi {
    fun showSnackbarMessage(message: String)
    fun showSnackbarMessage(context: Context, message: String)
    fun showSnackbarMessage(context: Context, @StringRes message: Int)
    fun showSnackbarMessage(@StringRes message: Int)
    fun showProgressDialog()
    fun showProgressDialog(@StringRes title: Int)
    fun showProgressDialog(title: String)
    fun closeProgressDialog()
    fun showNetworkErrorSnackbar()
    fun setBlockDialogManager(block: Boolean)
    fun dismissCurrentDialog()
}
