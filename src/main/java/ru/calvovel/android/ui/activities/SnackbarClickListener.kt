package ru.calvovel.android.ui.activities

import android.view.View

import ru.calvovel.android.commons.baseui.extended.LitresSnackbar

/**
 * ActionListener for snackbar. Delegates executions of onAction to provided listener
 */
class SnackbarClickListener(private val mClickListener: View.OnClickListener) : LitresSnackbar.ActionListener {
    /**
     * The wrapped listener receives the snackbar's own view as the clicked view.
     */
    override fun onAction(snackbar: LitresSnackbar) {
        mClickListener.onClick(snackbar.view)
    }
}
