/*
 * Handles the snackbar's action button by dismissing that snackbar.
 */
package ru.calvovel.android.reviews.ui.dialog

import ru.calvovel.android.commons.baseui.extended.LitresSnackbar

class ComplainReviewBottomSheetDialogSubscribeOnComplainSendingResultClosure1x1x1 : LitresSnackbar.ActionListener {
    override fun onAction(snackbar: LitresSnackbar) {
        snackbar.dismiss()
    }
}
