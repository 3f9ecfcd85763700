/*
 * Routes each click to one of seven actions picked by an id fixed at construction: a tile user
 * event, a subscription purchase, toggling a dislike on a review, declining the age check, loading
 * news, loading more quotes, or saving the profile "about me" text. Each branch casts the stored
 * target to its own type, so the id and target must be paired correctly or the click fails with
 * ClassCastException. The review branch mirrors the like toggle elsewhere in the package, reading
 * the holder's review and onAction fields by name. The default branch covers every id above 5 as
 * well as negative ids.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.EditText;

import androidx.compose.foundation.layout.PlaceOrDrawCaseFunction1;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.R;
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialog;
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialogViewModel;
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem;
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.review.UserReviewReaction;
import ru.calvovel.android.network.foundation.models.user.profile.SetUserDataRequest;
import ru.calvovel.android.news.presentation.NewNewsFragment;
import ru.calvovel.android.news.presentation.UiAction;
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewHolder;
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.ui.fragments.ProfileChangeUserFieldFragment;

public final class ViewActionClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 5 pick specific branches; any other value runs the profile save branch.
     */
    public final int actionId;
    /**
     * Stored as Object; each branch casts it to the type that branch needs.
     */
    public final Object target;

    public ViewActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0:
                {
                    TileViewHolder holder = (BookViewHolder) target;
                    TileUserEvents.sendUserEvent(holder, new PlaceOrDrawCaseFunction1(holder, 5));
                    return;
                }
            case 1:
                {
                    // The click is forwarded unchanged to the adapter's delegate, which decides
                    // how the purchase starts.
                    BelverexAdapter.Delegate delegate = (BelverexAdapter.Delegate) target;
                    delegate.onBuySubscriptionClick();
                    return;
                }
            case 2:
                {
                    // Toggles the dislike on someone else's review
                    ReviewItemViewHolder holder = (ReviewItemViewHolder) target;
                    ReviewItem review = (ReviewItem) PrivateMembers.readPrivateField(holder, "review");
                    Function1<ReviewAction, Unit> onAction = (Function1<ReviewAction, Unit>) PrivateMembers.readPrivateField(holder, "onAction");
                    // Nothing happens when no review is bound or the review belongs to the current
                    // user.
                    if (review != null && !review.getReviewDomain().isMine()) {
                        UserReviewReaction reaction = review.getReviewDomain().getReaction();
                        // NEUTRAL and LIKED both send Dislike, while DISLIKED sends RemoveDislike,
                        // so repeated clicks switch the dislike on and off; a null reaction throws
                        // NullPointerException here.
                        switch (reaction) {
                            case NEUTRAL:
                            case LIKED:
                                {
                                    onAction.invoke(new ReviewAction.ReviewActionWithId.Dislike(review.getId()));
                                    break;
                                }
                            case DISLIKED:
                                {
                                    onAction.invoke(new ReviewAction.ReviewActionWithId.RemoveDislike(review.getId()));
                                    break;
                                }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    return;
                }
            case 3:
                {
                    AdultContentAgeConfirmationDialog dialog = (AdultContentAgeConfirmationDialog) target;
                    ((AdultContentAgeConfirmationDialogViewModel) ((kotlin.Lazy<?>) PrivateMembers.readPrivateField(dialog, "viewModel$delegate")).getValue()).onAgeNotConfirmed();
                    return;
                }
            case 4:
                {
                    NewNewsFragment fragment = (NewNewsFragment) target;
                    // The fragment only forwards a download request to its view model; the
                    // listener does no loading itself.
                    fragment.getViewModel().getAccept().invoke(UiAction.DownloadNews.INSTANCE);
                    return;
                }
            case 5:
                {
                    // Declared as BlockViewHolder but cast to QuotesItemViewHolder, and its view
                    // model is then cast to QuotesItemViewModel, so the target must be a quotes
                    // holder.
                    BlockViewHolder holder = (QuotesItemViewHolder) target;
                    ((QuotesItemViewModel) holder.getViewModel()).getAccept()
                            .invoke(QuotesItemViewModel.UiAction.LoadMore.INSTANCE);
                    return;
                }
            default:
                {
                    // Saves the "about me" text of the profile
                    ProfileChangeUserFieldFragment fragment = (ProfileChangeUserFieldFragment) target;
                    // This branch only supports the "descr" field; any other field name throws,
                    // and a null fieldName would throw NullPointerException from equals.
                    if (!fragment.fieldName.equals("descr")) {
                        throw new IllegalStateException("There is an error. This screen for about person only");
                    }
                    EditText editText = fragment.fieldEditText;
                    Lazy<AuthProvider> authProvider = fragment.authProvider;
                    // An unauthorised user gets no feedback at all; the click is ignored.
                    if (authProvider.getValue().isAuthorized()) {
                        User user = AccountManager.getInstance().getUser();
                        String text = editText.getText().toString();
                        // The text is saved only when the edit text is the about-profile field and
                        // a user is loaded; otherwise nothing is sent.
                        if (editText.getId() == R.id.et_about_profile_change_user_field_fragment && user != null) {
                            // Only the sixth constructor argument carries the text, and the five
                            // nulls leave the other profile fields out of this request.
                            SetUserDataRequest request = new SetUserDataRequest(null, null, null, null, null, text);
                            // Authorisation is checked a second time right before the update is
                            // started.
                            if (authProvider.getValue().isAuthorized()) {
                                // The fragment is the update listener: success saves and closes, failure toasts.
                                fragment.updateUserInfoScenario.getValue()
                                        .invokeJava(request, fragment);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
