/*
 * Dispatches a click to one of five actions chosen by kind, casting the untyped target to the type
 * that branch needs; the clicked View is not used. A target of the wrong type for its kind fails
 * with ClassCastException only when the click happens, not at construction. Branches 1 and 3 fetch
 * the holder's review, its onAction callback and the view model delegate by field name through
 * PrivateMembers.readPrivateField.
 */
package app.ui.click;

import android.view.View;

import ru.calvovel.android.belverex.fragments.dialogpromo.BelverexPurchasedDialog;
import ru.calvovel.android.bookcard.domain.generator.review.IdReviewItem;
import ru.calvovel.android.bookcard.presentation.reviews.items.review.ReviewItemViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;
import ru.calvovel.android.chapterlist.ui.chapter.ChaptersFragmentViewModel;
import ru.calvovel.android.chapterlist.ui.chapter.PlayerXChaptersFragment;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.ui.fragments.ProfileAbout;
import ru.calvovel.android.utils.Utils;

// kind selects which screen's click action runs on target
public final class DialogClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View p0) {
        switch (kind) {
            case 0:
                BaseDialogFragment dialog = (BelverexPurchasedDialog) target;
                dialog.dismiss();
                break;
            case 1:
                ReviewItemViewHolder holder = (ReviewItemViewHolder) target;
                IdReviewItem reviewItem = (IdReviewItem) app.clicklisteners.PrivateMembers.readPrivateField(holder, "review");
                // A holder with no bound review yields null, and the click is ignored. Otherwise
                // onAction receives an ExpandReview carrying that review's id.
                if (reviewItem != null) {
                    ((kotlin.jvm.functions.Function1<ReviewAction, ?>) app.clicklisteners.PrivateMembers.readPrivateField(holder, "onAction")).invoke(new ReviewAction.ReviewActionWithId.ExpandReview(reviewItem.getId()));
                }
                break;
            case 2:
                ProfileCustomSettingsFragment fragment = (ProfileCustomSettingsFragment) target;
                fragment.getDebugNavigator().openXmlToComposeBookList();
                break;
            case 3:
                // Reading the Lazy delegate's value creates the view model on first access, and
                // loadChapters is then called on it.
                PlayerXChaptersFragment fr = (PlayerXChaptersFragment) target;
                ((ChaptersFragmentViewModel) ((kotlin.Lazy<?>) app.clicklisteners.PrivateMembers.readPrivateField(fr, "viewModel$delegate")).getValue()).loadChapters();
                break;
            // Every kind other than 0 to 3 lands here, so the target must be a ProfileAbout.
            default:
                ProfileAbout about = (ProfileAbout) target;
                Utils.runListen(about.getActivity());
                break;
        }
    }
}
