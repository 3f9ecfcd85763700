/*
 * Click handler whose action is fixed by the type code given at construction: code 0 starts a soft
 * in-app update from an UpdateInAppDialog, tracks the click in analytics and dismisses the dialog,
 * while any other code tells a BelverexHasProblemFragment's view model that the payment button was
 * pressed and then closes that screen.
 */
package app.subscription.clicks;

import android.view.View;

import androidx.fragment.app.Fragment;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.models.inappupdate.InAppUpdateTypeDomain;
import ru.calvovel.android.inappupdate.presentation.UpdateInAppDialog;
import ru.calvovel.android.subscription.presentation.BelverexHasProblemViewModel;
import ru.calvovel.android.subscription.ui.BelverexHasProblemFragment;

/**
 * Type 0 expects an UpdateInAppDialog, and any other value expects an BelverexHasProblemFragment.
 */
public final class SubscriptionDialogClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final Fragment fragment;

    /**
     * The fragment must match the type code, since onClick casts it without a check and a mismatch
     * fails with ClassCastException only when the view is clicked.
     */
    public SubscriptionDialogClickListener(int i, Fragment fragment) {
        type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                UpdateInAppDialog dialog = (UpdateInAppDialog) fragment;
                dialog.updateManager.getValue().startUpdate(InAppUpdateTypeDomain.SOFT);
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Dialogs", "Clicked update", "In-App update dialog");
                dialog.dismiss();
                return;
            default:
                BelverexHasProblemFragment problemFragment = (BelverexHasProblemFragment) fragment;
                BelverexHasProblemFragment.Companion companion = BelverexHasProblemFragment.Companion;
                ((BelverexHasProblemViewModel) problemFragment.getViewModel()).onOpenPaymentButtonClick();
                problemFragment.closeScreen();
                return;
        }
    }
}
