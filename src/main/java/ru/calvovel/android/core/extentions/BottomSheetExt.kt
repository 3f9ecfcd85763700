/*
 * Shows a snackbar on a bottom sheet fragment's own view, short by default.
 */
package ru.calvovel.android.core.extentions

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

fun BottomSheetDialogFragment.showSnack(message: String, length : Int = Snackbar.LENGTH_SHORT) {
    // Without a view, nothing is shown.
    view?.let { view ->
        Snackbar.make(view, message, length)
            .show()
    }

}
