package ru.calvovel.android.selvenix.presentation.ui.fragment;

import android.view.View;

import kotlin.Pair;

import app.clicklisteners.PrivateMembers;

import ru.calvovel.android.abtesthub.ABTest;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel;
import ru.calvovel.android.subscription.operator.PartnerSubscriptionClickListener;
import ru.calvovel.android.ui.fragments.author.AuthorFragment;

/**
 * Click listener shared by several screens; {@code kind} selects how {@code target} is handled.
 */
public final class SelveNixActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public SelveNixActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // kind chooses both the branch and the runtime type target must have; a mismatched pair
        // throws ClassCastException.
        switch (this.kind) {
            // kind 0 expects a SelveNixFragment and opens the popular list through its view model.
            case 0:
                SelveNixFragment fragment = (SelveNixFragment) this.target;
                SelveNixFragment.Companion companion = SelveNixFragment.Companion;
                // viewModel is internal to its module: read through its by-viewModel delegate.
                ((SelveNixViewModel) ((kotlin.Lazy<?>) PrivateMembers.readPrivateField(fragment, "viewModel$delegate")).getValue()).openPopular();
                return;
            // kind 1 expects a DomainProviderViewHolder and reports a click with a null partner.
            case 1:
                // The holder class is private to SelectDomainProviderDialog: its listener is read by
                // reflection.
                Object viewHolder = this.target;
                ((PartnerSubscriptionClickListener) PrivateMembers.readPrivateField(viewHolder, "listener")).onPartnerClicked(null);
                return;
            // Any other kind value expects an AuthorFragment.
            default:
                AuthorFragment authorFragment = (AuthorFragment) this.target;

                // With no author info yet, or when the pair's second value is true, subscribing
                // proceeds directly without the auth check.
                if (authorFragment.viewModel.getAuthorInfo().getValue() == null
                        || (Boolean) ((Pair) authorFragment.viewModel.getAuthorInfo().getValue()).getSecond()) {
                    authorFragment.viewModel.actionSubscribe();
                } else if (authorFragment.abTestService.getValue().isFeatureEnabled(ABTest.UGCAuth) && authorFragment.accountProvider.getValue().isAutoUser()) {
                    authorFragment.accountDependencyProvider.getValue().showAuth(SourceInternal.Unknown.INSTANCE, null, R.string.autoreg_signup_before_subscribe_dont_lose, true);
                } else {
                    authorFragment.viewModel.actionSubscribe();
                }
                return;
        }
    }

}
