/*
 * Resizes a bottom sheet dialog when it is shown. The sheet is stretched to full height and
 * limited to a dimension-resource width.
 */
package prolong

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionBottomSheetFragment

class ProlongDialogShowListener(
    val fragment: ProlongOperatorSubscriptionBottomSheetFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Looks up the Material bottom sheet container; if it is absent the dialog keeps its
        // default size.
        val bottomSheet = bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val maxWidth = fragment.resources
                .getDimensionPixelSize(ru.calvovel.android.subscription.prolong.dialog.R.dimen.prolong_subscription_bottom_sheet_max_width)
            val screenWidth = fragment.resources.displayMetrics.widthPixels
            val layoutParams =
                bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Width is the smaller of screen and maximum, e.g. a 1080px screen with a 600px limit
            // gives 600px, while a 480px screen gives 480px.
            layoutParams.width = minOf(screenWidth, maxWidth)
            // Assigning the params back makes the view apply the new size.
            bottomSheet.layoutParams = layoutParams
        }
    }
}
