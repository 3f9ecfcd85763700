/*
 * Opens the complaint bottom sheet for one review by pushing a dialog fragment built from the
 * stored review id.
 */
package navigation

import android.content.Context
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.reviews.ui.dialog.ComplainReviewBottomSheetDialog

class ComplainReviewAction(
    private val reviewId: Long
) : (BaseNavigation, Context) -> Unit {
    override fun invoke(
        navigation: BaseNavigation,
        context: Context
    ) {
        navigation.pushDialogFragment(ComplainReviewBottomSheetDialog.newInstance(reviewId))
    }
}
