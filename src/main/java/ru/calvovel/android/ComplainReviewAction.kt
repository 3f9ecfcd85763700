/*
 * Shows the complaint bottom sheet for a single review as a dialog on the given navigation host;
 * the context is ignored.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.reviews.ui.dialog.ComplainReviewBottomSheetDialog

internal class ComplainReviewAction(
    private val reviewId: Long
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(navigation: BaseNavigation, context: Context) {
        navigation.pushDialogFragment(ComplainReviewBottomSheetDialog.newInstance(reviewId))
    }
}
