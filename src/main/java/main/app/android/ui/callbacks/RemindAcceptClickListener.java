package main.app.android.ui.callbacks;

import android.view.View;

import ru.calvovel.android.ui.dialogs.SubscriptionHasProblemsDialog;

/**
 * "OK" of the subscription-problem dialog: closes it; the reminder stays on.
 */
public final class RemindAcceptClickListener implements View.OnClickListener {

    private final SubscriptionHasProblemsDialog dialog;

    public RemindAcceptClickListener(SubscriptionHasProblemsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
