/*
 * When the bottom sheet dialog is shown, finds its sheet view, sets its height to the screen
 * height minus 32 dp, capped at 740 dp, and expands it fully.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calvovel.android.core.utils.extensions.dpToPx

class WriteReviewSheetShowListener(private val fragment: WriteReviewBottomSheetFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // The cast throws if the dialog is not a BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { view ->
            BottomSheetBehavior.from<View>(view).apply {
                view.layoutParams.apply {
                    // Example: at density 2 on a 2000 px tall screen, 2000 − 64 = 1936 px, which
                    // the cap lowers to 1480 px.
                    height =
                        (fragment.resources.displayMetrics.heightPixels - dpToPx(32F, fragment.resources)).coerceAtMost(
                            dpToPx(740F, fragment.resources)
                        )
                    // Setting layoutParams again makes the view lay itself out with the new
                    // height.
                    view.layoutParams = this
                }
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
