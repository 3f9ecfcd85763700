/*
 * One click listener class serves several unrelated screens: the constructor stores an action id
 * and a target, and onClick switches on the id, casts the target to the type that branch expects
 * and calls into it. The id and target must be paired correctly when the listener is built,
 * because a mismatched target fails the cast with ClassCastException at click time. Ids 0 to 5
 * each have their own branch, and every other value, negative ones included, falls to the default
 * branch, which treats the target as ProfileAbout.
 */
package app.clicklisteners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.BranchingFunction1;
import androidx.fragment.app.Fragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.belverex.fragments.dialogpromo.BelverexPurchasedDialog;
import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialog;
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialogViewModel;
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem;
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.review.UserReviewReaction;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingFragment;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.TileViewHolderKt;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.ui.fragments.ProfileAbout;
import ru.calvovel.android.utils.Utils;

public final class MixedActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it is fixed for the life of the listener.
     */
    public final int actionId;
    /**
     * Held as Object so one class can serve every branch; its real type must match the cast that
     * the chosen branch performs.
     */
    public final Object target;

    public MixedActionClickListener(Object target, int actionId) {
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
                    // The user event is sent only while isNoPosition reports false for the holder;
                    // otherwise the click does nothing.
                    if (!TileViewHolderKt.isNoPosition(holder)) {
                        TileUserEvents.sendUserEvent(holder, new BranchingFunction1(holder, 3));
                    }
                    return;
                }
            case 1:
                {
                    BelverexPurchasedDialog dialog = (BelverexPurchasedDialog) target;
                    // The configuration is looked up on each click through the shared dependency
                    // storage rather than cached in the listener.
                    AppConfiguration appConfiguration = AccountDependencyStorage.INSTANCE.getAccountDependency()
                            .getAppConfigurationProvider().getAppConfiguration();
                    // When the configuration is the AppConfiguration.Litres subtype the first link
                    // is shared, otherwise the second. requireContext throws IllegalStateException
                    // on a detached fragment, so the share has to run before dismiss.
                    Utils.shareText(dialog.requireContext(),
                            appConfiguration instanceof AppConfiguration.Litres
                            ? "https://click.bookstore.example/1566260005?af_dp=bookread://content/cp/bookstore"
                            : "https://click.bookstore.example/1786640714?af_dp=bookaudio://content/cp/bookstore");
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    // Toggles the like on someone else's review
                    ReviewItemViewHolder holder = (ReviewItemViewHolder) target;
                    // Both fields are read by name on every click, so the current binding is used;
                    // onAction is fetched even when review turns out to be null.
                    ReviewItem review = (ReviewItem) PrivateMembers.readPrivateField(holder, "review");
                    Function1<ReviewAction, Unit> onAction = (Function1<ReviewAction, Unit>) PrivateMembers.readPrivateField(holder, "onAction");
                    // A missing review or the user's own review ends the click with no action.
                    if (review != null && !review.getReviewDomain().isMine()) {
                        UserReviewReaction reaction = review.getReviewDomain().getReaction();
                        // NEUTRAL and DISLIKED both send Like, and LIKED sends RemoveLike, so
                        // repeated clicks alternate between the two; a null reaction would throw
                        // NullPointerException at the switch.
                        switch (reaction) {
                            case NEUTRAL:
                            case DISLIKED:
                                {
                                    onAction.invoke(new ReviewAction.ReviewActionWithId.Like(review.getId()));
                                    break;
                                }
                            case LIKED:
                                {
                                    onAction.invoke(new ReviewAction.ReviewActionWithId.RemoveLike(review.getId()));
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
                    ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) target;
                    fragment.getDebugNavigator().openComposeBookList();
                    return;
                }
            case 4:
                {
                    AdultContentAgeConfirmationDialog dialog = (AdultContentAgeConfirmationDialog) target;
                    ((AdultContentAgeConfirmationDialogViewModel) ((kotlin.Lazy<?>) PrivateMembers.readPrivateField(dialog, "viewModel$delegate")).getValue()).onAgeConfirmed();
                    return;
                }
            case 5:
                {
                    Fragment fragment = (ReaderPdfSettingFragment) target;
                    // The activity is null while the fragment is detached, and in that case the
                    // back press is skipped.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            default:
                // Reached for every id other than 0 to 5, so any such id must come with a
                // ProfileAbout target.
                Utils.runListen(((ProfileAbout) target).getActivity());
                return;
        }
    }
}
