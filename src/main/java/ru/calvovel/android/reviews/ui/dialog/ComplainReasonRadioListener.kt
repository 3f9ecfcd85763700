/*
 * Shows the free-text reason field, its symbol counter and the keyboard only when the OTHER reason
 * is checked, and hides them for any other reason. After each change it passes the field's current
 * text, even when the field is hidden, together with the reason to the dialog's view model.
 */
package ru.calvovel.android.reviews.ui.dialog

import android.view.View
import android.widget.RadioGroup
import ru.calvovel.android.commons.ui.hideKeyboard
import ru.calvovel.android.commons.ui.showKeyboard
import ru.calvovel.android.reviews.data.ReviewComplainReason

class ComplainReasonRadioListener(private val dialog: ComplainReviewBottomSheetDialog) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // With no reason selected, the views and the view model are left as they are.
        dialog.getSelectedReason()?.let { reason ->
            if (reason != ReviewComplainReason.OTHER) {
                if (dialog.keyboardShown) {
                    hideKeyboard(dialog.insetsController, dialog.binding.etReviewComplainReason)
                }
                dialog.binding.etReviewComplainReason.visibility = View.GONE
                dialog.binding.tvLeftSymbolsReviewComplain.visibility = View.GONE
            } else {
                dialog.binding.etReviewComplainReason.visibility = View.VISIBLE
                dialog.binding.tvLeftSymbolsReviewComplain.visibility = View.VISIBLE
                if (!dialog.keyboardShown) {
                    showKeyboard(dialog.insetsController, dialog.binding.etReviewComplainReason)
                }
            }
            dialog.viewModel.updateText(
                dialog.binding.etReviewComplainReason.text.toString(),
                reason
            )
        }
    }
}
