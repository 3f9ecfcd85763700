/*
 * One click listener serves four unrelated targets, and the kind given to the constructor decides
 * how target is cast and what a click does. Kind 0 dismisses a Dialog, kind 1 toggles password
 * visibility in a NoPasswordDialog, and kind 2 asks a ProfileCustomSettingsFragment's view model
 * to open the design system. Any other kind handles the dislike button of a ReviewHolder. Nothing
 * checks that kind and target match, so a mismatch ends in a ClassCastException on click.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.belverex.R;
import ru.calvovel.android.bookcard.domain.ReviewItem;
import ru.calvovel.android.bookcard.presentation.model.BookAction;
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder;
import ru.calvovel.android.core.models.review.UserReviewReaction;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.ui.dialogs.user.NoPasswordDialog;

public final class ReviewActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReviewActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Dialog) target).dismiss();
                return;
            case 1:
                {
                    NoPasswordDialog dialog = (NoPasswordDialog) target;
                    // Clicks do nothing while the dialog has the toggle disabled.
                    if (!dialog.passwordToggleDisabled) {
                        // toggles between hidden (129) and visible (145) password input
                        if (view.isSelected()) {
                            dialog.showPasswordButton.setSelected(false);
                            dialog.showPasswordButton.setImageDrawable(ContextCompat.getDrawable(dialog.getContext(),
                                    R.drawable.eye_close));
                            dialog.passwordEditText.setInputType(129);
                        } else {
                            dialog.showPasswordButton.setSelected(true);
                            dialog.showPasswordButton.setImageDrawable(ContextCompat.getDrawable(dialog.getContext(),
                                    R.drawable.eye_open));
                            dialog.passwordEditText.setInputType(145);
                        }
                        // Switching to a password input type can give the field a monospace font,
                        // so the typeface is set back to sans serif after either change.
                        dialog.passwordEditText.setTypeface(Typeface.SANS_SERIF);
                        EditText passwordField = dialog.passwordEditText;
                        // Places the cursor after the last character, for example at position 6
                        // for a six-character password, so typing continues at the end.
                        passwordField.setSelection(passwordField.getText().length());
                    }
                    return;
                }
            case 2:
                {
                    ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) target;
                    ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                    fragment.getViewModel().openDesignSystem();
                    return;
                }
            default:
                {
                    ReviewHolder holder = (ReviewHolder) target;
                    ReviewItem reviewItem = holder.reviewItem;
                    Function1<BookAction.ReviewAction, Unit> onReviewAction = holder.onReviewAction;
                    // Clicks are ignored when no review is bound or when the review is the user's
                    // own.
                    if (reviewItem != null && !reviewItem.isMine()) {
                        UserReviewReaction userReaction = reviewItem.getUserReaction();
                        // A neutral or liked review becomes disliked and a disliked one loses its
                        // dislike, so repeated clicks alternate between Dislike and RemoveDislike.
                        switch (userReaction) {
                            case NEUTRAL:
                            case LIKED:
                                {
                                    onReviewAction.invoke(new BookAction.ReviewAction.Dislike(reviewItem.getId()));
                                    break;
                                }
                            case DISLIKED:
                                {
                                    onReviewAction.invoke(new BookAction.ReviewAction.RemoveDislike(reviewItem.getId()));
                                    break;
                                }
                            default:
                                // Reached only for a reaction other than the three handled above.
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    return;
                }
        }
    }
}
