/*
 * Routes clicks from several unrelated screens through one listener class, choosing the action by
 * the type code given at construction. Type 0 reloads an editorial tab's view model. Type 1
 * dismisses a profile-edit fragment's dialog, type 2 dismisses a paper-offer fragment, and type 3
 * reports a dismiss click to a block-reviews view model. Any other code runs the rate-app path.
 */
package ru.calvovel.android.homepage.ui.list.editorial;

import android.view.View;

import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.preferences.data.repository.PreferencesRepository;
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment;
import ru.calvovel.android.rateapp.ui.GooglePlayRateDialog;
import ru.calvovel.android.subscription.ui.PaperOfferFragment;
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog;
import ru.calvovel.android.user.block.ui.BlockUserReviewsViewModel;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must agree with the runtime class of target, because each
     * branch casts target without checking it.
     */
    public final int type;
    /**
     * The object the chosen action works on. A mismatch with type, such as type 2 with an
     * EditorialTabFragment, fails with ClassCastException on click.
     */
    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                EditorialTabFragment fragment = (EditorialTabFragment) this.target;
                EditorialTabFragment.Companion companion = EditorialTabFragment.Companion;
                fragment.getViewModel().reload();
                return;
            case 1:
                ((ProfileEditInfoFragment) this.target).dialog.dismiss();
                return;
            case 2:
                PaperOfferFragment paperOfferFragment = (PaperOfferFragment) this.target;
                PaperOfferFragment.Companion companion2 = PaperOfferFragment.Companion;
                paperOfferFragment.dismiss();
                return;
            case 3:
                BlockUserReviewsDialog blockDialog = (BlockUserReviewsDialog) this.target;
                BlockUserReviewsDialog.Companion companion3 = BlockUserReviewsDialog.Companion;
                ((BlockUserReviewsViewModel) blockDialog.viewModel$delegate.getValue()).dismissClicked();
                return;
            // Every type outside 0 to 3, negatives included, lands here and treats target as a
            // GooglePlayRateDialog.
            default:
                GooglePlayRateDialog rateDialog = (GooglePlayRateDialog) this.target;
                int stable = GooglePlayRateDialog.$stable;
                ((AppAnalytics) rateDialog.analytics$delegate.getValue()).trackEvent("Account_and_my_books", "Rate App", "in Store Yes");
                ((PreferencesRepository) rateDialog.preferencesRepository$delegate.getValue()).putBoolean("ru.calvovel.android.RateDialogManager.PARAM_NEED_TO_SHOW_DIALOG", false);
                rateDialog.dismiss();
                return;
        }
    }
}
