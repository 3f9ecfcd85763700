/*
 * View click listener that dispatches on kind to one of four actions on its target. It can start a
 * purchase through a BelverexFragment's presenter, dismiss a DraftAboutDialog, or pop the parent
 * manager's back stack for a ProlongOperatorSubscriptionFragment. Every other kind invokes a
 * Function0.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.belverex.BelverexHolder;
import ru.calvovel.android.subscription.prolong.dialog.presentation.ProlongOperatorSubscriptionFragment;
import ru.calvovel.android.ui.dialogs.DraftAboutDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must be the one the kind expects. A mismatched pair is not detected at construction
     * and fails with ClassCastException only when the view is clicked.
     */
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // kind 0: target must be an BelverexFragment; starts subscription purchase.
            case 0:
                BelverexFragment belverexFragment = (BelverexFragment) obj;
                BelverexFragment.Companion belverexCompanion = BelverexFragment.Companion;
                belverexFragment.getPresenter().onBuySubscriptionClick();
                return;
            case 1:
                DraftAboutDialog draftAboutDialog = (DraftAboutDialog) obj;
                String purchaseDraftTextArg = DraftAboutDialog.ARG_PURCHASE_DRAFT_TEXT;
                draftAboutDialog.dismiss();
                return;
            case 2:
                ProlongOperatorSubscriptionFragment prolongOperatorSubscriptionFragment = (ProlongOperatorSubscriptionFragment) obj;
                ProlongOperatorSubscriptionFragment.Companion prolongCompanion = ProlongOperatorSubscriptionFragment.Companion;
                // Works on the parent fragment manager, not the fragment's child manager.
                // popBackStack is queued and takes effect asynchronously.
                prolongOperatorSubscriptionFragment.getParentFragmentManager().popBackStack();
                return;
            default:
                // Reached for every kind above 2.
                Function0 function0 = (Function0) obj;
                int i5 = BelverexHolder.$stable;
                function0.invoke();
                return;
        }
    }
}
