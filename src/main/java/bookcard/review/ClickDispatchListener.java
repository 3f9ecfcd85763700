/*
 * Routes clicks for six unrelated screens through one listener, using kind to choose both the cast
 * applied to target and the action taken. Kind 0 opens the review menu for a review holder, 1
 * opens the experimental debug screen, 2 closes the book card dialog and confirms taking the book,
 * 3 loads more popular tags, and 4 requests the rate-app dialog. Any other kind runs a loading
 * error holder's retry action. Several branches read fields by name through
 * PrivateMembers.readPrivateField, so renaming those fields changes what is read.
 */
package bookcard.review;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.databinding.ListItemBookCardReviewBinding;
import ru.calvovel.android.bookcard.domain.ReviewItem;
import ru.calvovel.android.bookcard.presentation.BookCardViewModel;
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment;
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog;
import ru.calvovel.android.errorblock.LoadingErrorViewHolder;
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsFragment;
import ru.calvovel.android.ui.fragments.ProfileAbout;

public final class ClickDispatchListener implements View.OnClickListener {
    // Selects which target type and action this shared listener handles.
    public final int kind;
    /**
     * Must match kind: a ReviewHolder, ProfileCustomSettingsFragment, BookCardFragment,
     * PopularTagsFragment, ProfileAbout or LoadingErrorViewHolder, in that order for kinds 0 to 5.
     */
    public final Object target;

    public ClickDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ReviewHolder reviewHolder = (ReviewHolder) target;
                ReviewItem reviewItem = (ReviewItem) app.clicklisteners.PrivateMembers.readPrivateField(reviewHolder, "review");
                // If no review is bound yet, the click does nothing.
                if (reviewItem != null) {
                    // The menu is anchored to the menu-dots icon from the holder's binding and
                    // takes its context from the holder.
                    PopupMenu popupMenu = new PopupMenu(ExtensionsKt.holderContext(reviewHolder), ((ListItemBookCardReviewBinding) app.clicklisteners.PrivateMembers.readPrivateField(reviewHolder, "binding")).ivMenuDots);
                    popupMenu.getMenuInflater().inflate(R.menu.review_menu, popupMenu.getMenu());
                    // The item-click handler receives the holder together with the review read at
                    // this click.
                    popupMenu.setOnMenuItemClickListener(new CallbackAdapter(reviewHolder, reviewItem));
                    popupMenu.show();
                    return;
                }
                return;
            case 1:
                ((ProfileCustomSettingsFragment) target).getDebugNavigator().openExperimentalScreen();
                return;
            case 2:
                BookCardFragment bookCardFragment = (BookCardFragment) target;
                AppCompatDialog dialog = (AppCompatDialog) app.clicklisteners.PrivateMembers.readPrivateField(bookCardFragment, "dialog");
                // The dialog field may be null, in which case dismissal is skipped but the
                // confirmation below still runs. The view model comes from the Lazy stored in
                // viewModel$delegate, and getValue creates it on first use.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((BookCardViewModel) ((kotlin.Lazy<?>) app.clicklisteners.PrivateMembers.readPrivateField(bookCardFragment, "viewModel$delegate")).getValue()).onTakeBookByBelverexConfirmed();
                return;
            case 3:
                ((PopularTagsFragment) target).getViewModel().loadMore();
                return;
            case 4:
                ((ProfileAbout) target).showDialogUseCase.getValue().invoke(ImmediatelyDialog.RateAppImmediately.INSTANCE);
                return;
            // Any kind from 5 up, or below 0, invokes the holder's stored retry function with no
            // arguments.
            default:
                ((kotlin.jvm.functions.Function0<?>) app.clicklisteners.PrivateMembers.readPrivateField((LoadingErrorViewHolder) target, "retryListener")).invoke();
                return;
        }
    }
}
