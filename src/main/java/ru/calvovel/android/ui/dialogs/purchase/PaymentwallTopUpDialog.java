/*
 * Shows a dialog where the user types a top-up sum and hands it to a delegate obtained from
 * LTPurchaseManager. init wires up the sum field and the proceed button. A click runs
 * _validateInput; when that passes, the text is parsed as a float, passed to didInputSum, and the
 * dialog is dismissed. Cancelling the dialog reports didCancelPayment instead, and onResume
 * dismisses with an error message when no delegate was available.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.UiUtils;

public class PaymentwallTopUpDialog extends BasePurchaseDialog {

    private static final String PAYMENT_WALL_TOP_UP_DIALOG = "PAYMENT WALL TOP UP DIALOG";
    /**
     * Fetched from the purchase manager in init; if the manager has none, it stays null, which
     * onResume treats as a failed payment.
     */
    private Delegate mDelegate;

    private static PaymentwallTopUpDialog newInstance(Bundle args) {
        PaymentwallTopUpDialog dialog = new PaymentwallTopUpDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mDelegate = LTPurchaseManager.getInstance().getPaymentwallTopUpDelegate();
        if (!mIsPurchase) {
            mSumEditText = (EditText) getView().findViewById(R.id.payment_sum_edit_text);
        }
        Button mProceedButton = (Button) getView().findViewById(R.id.btn_top_up);
        mProceedButton.setOnClickListener(v -> {
            if (_validateInput()) {
                performPurchase();
            }
        });
    }

    private void performPurchase() {
        String text = mSumEditText.getText().toString();
        // Reached only after _validateInput returns true; the delegate is given the sum before the
        // dialog is dismissed.
        mDelegate.didInputSum(Float.parseFloat(text));
        dismiss();
    }
    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        mDelegate.didCancelPayment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_payment_wall_top_up_sum;
    }

    @Override
    public String getScreenName() {
        return PAYMENT_WALL_TOP_UP_DIALOG;
    }

    public static class Builder extends MainBuilder {
        @Override
        public BaseDialogFragment build() {
            // The balance and purchase item set on the builder travel to the dialog as fragment
            // arguments.
            Bundle args = createArguments(mBalance, mPurchaseItem);
            return PaymentwallTopUpDialog.newInstance(args);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            UiUtils.showKeyBoard(getContext());

            if (mDelegate == null) {
                // Without a delegate neither a sum nor a cancel could be reported, so the dialog
                // shows the failure text and closes.
                showErrorTextMessage(R.string.payment_failed_cancelled);
                dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            UiUtils.hideKeyBoard(getContext(), getActivity().getWindow().getDecorView());
        }
    }

    private boolean _validateInput() {
        return _validateSum();
    }

    public interface Delegate {
        void didInputSum(float sum);
        void didCancelPayment();
    }
}
