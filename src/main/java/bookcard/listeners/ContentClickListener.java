/*
 * Routes each click to one of ten actions, chosen by the actionId fixed at construction: cases 0
 * to 8, plus a default for any other value. Each branch casts the shared target to the one type it
 * expects, so a target that does not match its id throws ClassCastException only when clicked.
 * Branches that depend on bound items, dialogs or activities read them at click time and do
 * nothing when they are null.
 */
package bookcard.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.bookcard.domain.ReviewItem;
import ru.calvovel.android.bookcard.presentation.model.BookAction;
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment;
import ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuoteItem;
import ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuotesViewHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder;
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar;
import ru.calvovel.android.core.models.review.UserReviewReaction;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.reader.settings.ReaderSettingFragment;
import ru.calvovel.android.reader.settings.view.ReaderSettingThemeView;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.ProfileAbout;
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.CreateBookListFragment;

public final class ContentClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Values 0 to 8 have their own cases, and any other value falls to
     * the file picker branch.
     */
    public final int actionId;
    /**
     * Must be an instance of the type the chosen branch casts to.
     */
    public final Object target;

    public ContentClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        boolean isSelected = true;
        switch (this.actionId) {
            case 0: {
                CreateBookListFragment fragment = (CreateBookListFragment) this.target;
                fragment.navigationBack();
                return;
            }

            case 1: {
                // Toggles the user's like on the bound review. The click is ignored when no review
                // is bound or the review is the user's own.
                ReviewHolder holder = (ReviewHolder) this.target;
                ReviewItem reviewItem = holder.review;
                Function1<BookAction.ReviewAction, Unit> reviewAction = holder.getAction$audio();
                if (reviewItem != null) {
                    if (!reviewItem.isMine()) {
                        UserReviewReaction userReviewReaction = reviewItem.getUserReaction();
                        // NEUTRAL and DISLIKED both send Like, and LIKED sends RemoveLike, each
                        // with the review ID. Any other constant throws
                        // NoWhenBranchMatchedException.
                        switch (userReviewReaction) {
                            case NEUTRAL:
                            case DISLIKED:
                                reviewAction.invoke(new BookAction.ReviewAction.Like(reviewItem.getId()));
                                return;
                            case LIKED:
                                reviewAction.invoke(new BookAction.ReviewAction.RemoveLike(reviewItem.getId()));
                                return;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    return;
                }
                return;
            }
            case 2: {
                ReaderSettingThemeView themeView = (ReaderSettingThemeView) this.target;
                int initialValue = ReaderSettingThemeView.INITIAL_VALUE;
                // Clicking a theme button that is already selected does nothing.
                if (!view.isSelected()) {
                    // All four buttons are cleared before selectTheme runs with the clicked
                    // button's tag.
                    themeView.lightButton.setSelected(false);
                    themeView.sepiaButton.setSelected(false);
                    themeView.darkButton.setSelected(false);
                    themeView.customButton.setSelected(false);
                    String themeTag = (String) view.getTag();
                    // A visibility of 0 is View.VISIBLE, so selectTheme receives true only while
                    // the custom button is shown.
                    if (themeView.customButton.getVisibility() != 0) {
                        isSelected = false;
                    }
                    themeView.selectTheme(themeTag, isSelected);
                    ReaderSettingThemeView.OnThemeChangeListener onThemeChangeListener = themeView.themeChangeListener;
                    // The listener is optional. When it is set, it receives the same tag string
                    // that was passed to selectTheme.
                    if (onThemeChangeListener == null) {
                        return;
                    }
                    onThemeChangeListener.onThemeChanged((String) view.getTag());
                    return;
                }
                return;
            }

            case 3: {
                ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) this.target;
                ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                // Calls openAbTestsSettings on the fragment's debug navigator.
                fragment.getDebugNavigator().openAbTestsSettings();
                return;
            }

            case 4: {
                BookCardFragment fragment = (BookCardFragment) this.target;
                // Dismisses the card's dialog only when one currently exists.
                AppCompatDialog appCompatDialog = fragment.getDialog$audio();
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            }

            case 5: {
                StateFullQuotesViewHolder holder = (StateFullQuotesViewHolder) this.target;
                // Requests expansion of the bound quote by its ID, and an unbound holder ignores
                // the click.
                StateFullQuoteItem stateFullQuoteItem = holder.getBoundItem$audio();
                if (stateFullQuoteItem != null) {
                    holder.getAction$audio().invoke(new BookAction.QuoteAction.ExpandQuote(stateFullQuoteItem.getQuoteId()));
                    return;
                }
                return;
            }

            case 6: {
                Fragment fragment = (ReaderSettingFragment) this.target;
                ReaderSettingFragment.Companion companion = ReaderSettingFragment.Companion;
                // Goes back through the host activity's back handling. A fragment with no activity
                // ignores the click.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }

            case 7: {
                // Only dismisses the snackbar that is the target.
                BaseTransientBottomBar snackbar = (LitresSnackbar) this.target;
                MainActivity.Companion companion = MainActivity.Companion;
                snackbar.dismiss();
                return;
            }

            case 8: {
                Fragment fragment = (ProfileAbout) this.target;
                // SENDTO with a bare mailto: URI addresses apps that handle email. The recipient
                // comes from a string resource, wrapped in a one-element array.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{view.getContext().getString(R.string.about_app_ads_email)});
                // resolveActivity returns null when no app can take the intent, and then nothing
                // starts. The fragment must be attached here, because its activity's package
                // manager does this check.
                if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                    fragment.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                // Reached for every actionId outside 0 to 8, and it launches the section's file
                // picker.
                SectionFragment fragment = (SectionFragment) this.target;
                SectionFragment.Companion companion = SectionFragment.Companion;
                fragment.launchFilePicker();
                return;
            }
        }
    }
}
