/*
 * Adapts a plain View.OnClickListener into a LitresSnackbar action, passing the snackbar's own
 * view as the clicked view.
 */
package ru.calvovel.android.ui.activities

import android.view.View
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar

class SnackbarActionClickListener(private val clickListener: View.OnClickListener) : LitresSnackbar.ActionListener {
    override fun onAction(snackbar: LitresSnackbar) {
        clickListener.onClick(snackbar.view)
    }
}
