package ru.calvovel.search.ui

import ru.calvovel.android.commons.baseui.extended.LitresSnackbar

/**
 * A [LitresSnackbar.ActionListener] implementation that is used to handle the click
 * event on the action button of a snackbar. Its sole purpose is
 * to dismiss the snackbar when its action is triggered.
 */
object SnackbarDismissListener : LitresSnackbar.ActionListener {
    /**
     * A stateless object, so one instance can be shared by every snackbar. Its action only
     * dismisses.
     */
    override fun onAction(snackbar: LitresSnackbar) {
        snackbar.dismiss()
    }
}
