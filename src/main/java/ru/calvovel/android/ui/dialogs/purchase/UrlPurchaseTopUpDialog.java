/*
 * Collects a top-up amount from the user and gives the Delegate from LTPurchaseManager a cancel
 * call when the dialog is dismissed. The Builder can pass a minimum sum; init shows it in the
 * account currency unless it is the -1 "no minimum" default. The keyboard is shown on resume and
 * hidden on pause. If no delegate was found, resume reports the payment as cancelled and closes
 * the dialog.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.NumberFormat;

import app.android.ui.listeners.dialogs.purchase.TopUpClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.currency.LTCurrencyManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.UiUtils;

public class UrlPurchaseTopUpDialog extends BasePurchaseDialog {

    public Delegate delegate;
    /**
     * -1 means no minimum; any other value makes init show the minimum-sum message.
     */
    public float minSum;

    public UrlPurchaseTopUpDialog() {
        // empty
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle state) {
        delegate = LTPurchaseManager.getInstance().getUrlPurchaseTopUpDelegate();

        // The amount field is looked up only for a top-up, not a purchase, so for a purchase
        // mSumEditText keeps whatever the base class set.
        if (!mIsPurchase) {
            mSumEditText = (EditText) getView().findViewById(R.id.payment_sum_edit_text);
        }

        // Builder always writes this key, so the -1 fallback matters only for arguments built some
        // other way. Exact float comparison with -1 works because the sentinel is stored
        // unchanged.
        minSum = requireArguments().getFloat(Builder.EXTRA_KEY_MIN_SUM, -1);

        TextView mTvMinSumMessage = (TextView) getView().findViewById(R.id.tv_min_sum_message);
        if (minSum != -1) {
            // A currency formatter for the default locale, set to the account currency; a minimum
            // of 100 is shown as 100 in that currency after the message text.
            NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
            numberFormat.setCurrency(LTCurrencyManager.getInstance().getCurrency());
            mTvMinSumMessage.setText(String.format("%s %s",
                    getString(R.string.min_sum_message), numberFormat.format(minSum)));
            mTvMinSumMessage.setVisibility(View.VISIBLE);
        }

        Button mTopUpBtn = (Button) getView().findViewById(R.id.btn_top_up);
        mTopUpBtn.setOnClickListener(new TopUpClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            // The keyboard is hidden through the activity's decor view, which still exists after
            // the dialog loses focus.
            UiUtilsKt.hideKeyBoard(getContext(), getActivity().getWindow().getDecorView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            UiUtils.showKeyBoard(getContext());
            // A missing delegate can't be told about the outcome, so the user sees a
            // cancelled-payment message and the dialog closes at once.
            if (delegate == null) {
                showErrorTextMessage(R.string.payment_failed_cancelled);
                dismiss();
                return;
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        delegate.didCancelPayment();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_payment_wall_top_up_sum;
    }

    @Override
    public String getScreenName() {
        return "PAYMENT WALL TOP UP DIALOG";
    }

    public interface Delegate {
        void didInputSum(float sum);

        void didCancelPayment();
    }

    public static class Builder extends MainBuilder {
        private static final String EXTRA_KEY_MIN_SUM = "UrlPurchaseTopUpDialog.EXTRA_KEY_MIN_SUM";

        /**
         * Starts at -1 so that a Builder without setMinSum produces a dialog with no minimum
         * message.
         */
        public float minSum = -1;

        public Builder setMinSum(float minSum) {
            this.minSum = minSum;
            return this;
        }

        @Override
        public BaseDialogFragment build() {
            Bundle args = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            args.putFloat(EXTRA_KEY_MIN_SUM, minSum);
            UrlPurchaseTopUpDialog fragment = new UrlPurchaseTopUpDialog();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
