/*
 * Shows a dialog for subscription problems, with an accept-reminder action and a don't-remind
 * action, each handled by its own listener.
 */
package ru.calvovel.android.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import main.app.android.ui.callbacks.RemindAcceptClickListener;
import main.app.android.ui.callbacks.DontRemindClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class SubscriptionHasProblemsDialog extends BaseDialogFragment {

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // If there is no view, both buttons stay unwired. The don't-remind view is forced VISIBLE
        // regardless of how the layout declares it.
        if (getView() != null) {
            getView().findViewById(R.id.tv_accept_remind_subscription_has_problems)
                    .setOnClickListener(new RemindAcceptClickListener(this));

            View tvDontRemind = getView().findViewById(R.id.tv_dont_remind_subscription_has_problems);
            tvDontRemind.setVisibility(View.VISIBLE);
            tvDontRemind.setOnClickListener(new DontRemindClickListener(this));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fail_open_book_subscr;
    }

    public static class Builder {

        public BaseDialogFragment build() {
            return new SubscriptionHasProblemsDialog();
        }
    }
}
