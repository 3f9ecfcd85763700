/*
 * Shared action listener that only dismisses the snackbar whose action fired.
 */
package ru.calvovel.search.ui.searhwithdashboard

import ru.calvovel.android.commons.baseui.extended.LitresSnackbar

val SnackbarDismissListener: LitresSnackbar.ActionListener =
    object : LitresSnackbar.ActionListener {
        override fun onAction(snackbar: LitresSnackbar) = snackbar.dismiss()
    }
