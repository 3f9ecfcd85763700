/*
 * One click listener shared by five unrelated targets; kind picks the action and target is cast to
 * the type that action needs, so pairing a kind with the wrong target throws ClassCastException on
 * click. Kind 0 asks a review item to expand, 1 opens a Sentry feedback dialog, 2 opens debug logs
 * from a profile settings fragment, 3 passes the click to a mini player helper's close handler,
 * and any other value opens the book bound to a read-and-listen card.
 */
package app.ui.clicks3;

import android.view.View;

import io.sentry.android.core.SentryUserFeedbackButton;
import io.sentry.android.core.SentryUserFeedbackDialog;

import ru.calvovel.android.bookcard.domain.generator.review.IdReviewItem;
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerHelper;
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.BaseReadAndListenBookCardViewHolder;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object; its real type must match kind as described above.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ReviewItemViewHolder reviewItemViewHolder = (ReviewItemViewHolder) target;
                IdReviewItem reviewItem = reviewItemViewHolder.review;
                // A holder not yet bound to a review ignores the click.
                if (reviewItem != null) {
                    reviewItemViewHolder.onAction.invoke(new ReviewAction.ReviewActionWithId.ExpandReview(reviewItem.getId()));
                    return;
                }
                return;
            case 1:
                SentryUserFeedbackButton sentryUserFeedbackButton = (SentryUserFeedbackButton) target;
                int feedbackFlags = SentryUserFeedbackButton.b;
                // The dialog is shown first, then the click is passed on to the button's field a
                // when it is not null.
                final SentryUserFeedbackDialog build = new SentryUserFeedbackDialog.Builder(sentryUserFeedbackButton.getContext()).create();
                build.show();
                View.OnClickListener onClickListener = sentryUserFeedbackButton.a;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            case 2:
                ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                ((ProfileCustomSettingsFragment) target).getDebugNavigator().openDebugLogsScreen();
                return;
            case 3:
                MiniPlayerHelper.onCloseButtonClick((MiniPlayerHelper) target, view);
                return;
            default:
                ((BaseReadAndListenBookCardViewHolder) target).tryOpenBook(((BaseReadAndListenBookCardViewHolder) target).boundItem);
                return;
        }
    }
}
