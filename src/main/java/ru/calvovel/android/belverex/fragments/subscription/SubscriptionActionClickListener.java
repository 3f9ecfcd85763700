/*
 * One click listener serves three targets, and the kind passed with the target at construction
 * chooses between them. Kind 0 dismisses an AlertDialog. Kind 1 reports the dismiss click to the
 * BlockUserReviewsDialog's view model rather than closing the dialog itself. Any other kind treats
 * the target as a ReviewHolder. A target that does not match its kind fails the cast on click.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import ru.calvovel.android.bookcard.domain.ReviewItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog;
import ru.calvovel.android.user.block.ui.BlockUserReviewsViewModel;

public final class SubscriptionActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SubscriptionActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    AppCompatDialog dialog = (AlertDialog) target;
                    BelverexFragment.Companion companion = BelverexFragment.Companion;
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    BlockUserReviewsDialog dialog = (BlockUserReviewsDialog) target;
                    BlockUserReviewsDialog.Companion companion = BlockUserReviewsDialog.Companion;
                    ((BlockUserReviewsViewModel) dialog.viewModelDelegate.getValue()).dismissClicked();
                    return;
                }
            default:
                {
                    ReviewHolder holder = (ReviewHolder) target;
                    ReviewItem reviewItem = holder.reviewItem;
                    if (reviewItem != null) {
                        // Opens the full reviews screen for the reviewed art, passing the review
                        // id and the book card as the source; nothing happens when the holder has
                        // no review bound.
                        holder.actionClickListener.onCLick(new ActionType.OpenAllReviewsScreen(reviewItem.getArtId(),
                                Long.valueOf(reviewItem.getId()), SourceInternal.BookCard.INSTANCE));
                    }
                    return;
                }
        }
    }
}
