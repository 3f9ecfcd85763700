/*
 * Sends review actions to screens and dialogs. Two methods open Compose screens through the shared
 * BaseNavigator. One dispatches a ComplainReviewAction through the same navigator. The block-user
 * case skips BaseNavigator and hands a dialog object to ShowDialogUseCase. The class keeps no
 * state of its own beyond the two injected collaborators.
 */
package ru.calvovel.android.ui.fragments.sequencefragment.navigation

import navigation.ComplainReviewAction
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator

class ReviewNavigatorImpl(
    val baseNavigator: BaseNavigator,
    val showDialogUseCase: ShowDialogUseCase,
) : ReviewNavigator {

    override fun openWriteReviewBottomSheet(reviewableObject: ReviewableObject) {
        // The third argument is false here but true for the reply screen; the other three
        // arguments are the same.
        baseNavigator.openComposeScreen(
            ComposeScreen.WriteReviewBottomSheet(reviewableObject),
            SingleTopType.NONE,
            false,
            false
        )
    }

    override fun openWriteReplyForCommentScreen(writeReplyForCommentArgs: WriteReplyForCommentArgs) {
        baseNavigator.openComposeScreen(
            ComposeScreen.WriteReplyForCommentScreen(writeReplyForCommentArgs),
            SingleTopType.NONE,
            true,
            false
        )
    }

    override fun openComplainReviewDialog(reviewId: Long) {
        baseNavigator.doWithNavigation(ComplainReviewAction(reviewId))
    }

    override fun openBlockUserReviewDialog(userId: Long, isReply: Boolean) {
        // The userId and isReply values go into the dialog object unchanged, with no check first.
        showDialogUseCase.invoke(ImmediatelyDialog.BlockUserReviewsDialog(userId, isReply))
    }
}
