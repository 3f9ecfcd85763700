/*
 * Drives a Sberbank online payment or top-up through progress, failure and success views and
 * reports to a delegate taken from LTPurchaseManager. init looks up the views and the delegate,
 * and dismisses at once when no delegate exists. When the Builder's resume flag is set, the dialog
 * opens straight into the progress view. The back key and cancel both end up in handleDismiss,
 * except while a resumed payment is in progress, when the user must confirm leaving. After a
 * successful purchase, handleDismiss redirects to the "my books" screen.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.utils.redirect.RedirectHelper;

import timber.log.Timber;

public class SBOLDialog extends BasePurchaseDialog {
    public static final String SBERBANK_CALLBACK = "sberbank_callback";
    public static final String SBER_PURCHASE_RESULT = "sberbank_result";

    public Delegate delegate;
    /**
     * Set by showProgressState and cleared by showFail and showSuccess. Together with
     * resumeSberbank, it decides whether leaving needs confirmation.
     */
    public boolean inProgress = false;
    /**
     * Set only by showSuccess. It makes handleDismiss skip the cancel callback and, for purchases,
     * redirect instead.
     */
    public boolean succeeded = false;
    public boolean resumeSberbank;

    public EditText sumEditText;
    public TextView titleView;
    public MaterialButton actionButton;
    public View failedImageView;
    public View progressBar;
    public View subtitleView;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, getTheme());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views are looked up before the delegate check, so they exist even on the early-dismiss
        // path.
        progressBar = getView().findViewById(R.id.sberbank_progress_bar);
        failedImageView = getView().findViewById(R.id.sberbank_purchase_failed_image);
        subtitleView = getView().findViewById(R.id.subtitle);
        sumEditText = getView().findViewById(R.id.payment_sum_edit_text);
        delegate = LTPurchaseManager.getInstance().getSBOLDialogDelegate();
        titleView = getView().findViewById(R.id.title);
        actionButton = getView().findViewById(R.id.sberbank_main_action);
        // Without a delegate, no listener is attached and the dialog dismisses before reading its
        // arguments.
        if (delegate == null) {
            dismiss();
            return;
        }

        resumeSberbank = getArguments().getBoolean("resume_sberbank", false);
        // No purchase item means a top-up, which only changes the button label here.
        if (mPurchaseItem == null){
            actionButton.setText(R.string.sberbank_online_topup);
        } else {
            actionButton.setText(R.string.sberbank_online_payment);
        }
        getView().findViewById(R.id.sberbank_main_action)
                .setOnClickListener(new SberbankMainActionListener(this));
        if (resumeSberbank) {
            Timber.i("logs4support:: Sberbank dialog show purchase resume");
            if (mPurchaseItem == null){
                // Relies on mSumEditText, which setupHeaderTopUp assigns. The sum is truncated, so
                // 150.75 shows as "150", and the field is locked.
                mSumEditText.setText(String.valueOf(Float.valueOf(mSum).intValue()));
                mSumEditText.setEnabled(false);
            }
            showProgressState();
        }
    }

    @Override
    public void backButtonAction() {
        String title;
        String message;
        if (mIsPurchase) {
            message = getString(R.string.sbol_check_purchase_info);
            title = getString(R.string.payment_dialog_title);
        } else {
            message = getString(R.string.sbol_check_top_up_info);
            title = getString(R.string.dialog_select_top_up_title);
        }
        String yesText = mContext.getString(android.R.string.yes);
        String noText = mContext.getString(R.string.action_cancel);
        // Asks for confirmation only for a resumed payment still in progress. A failed or
        // succeeded payment has inProgress false and closes straight away.
        if (inProgress && resumeSberbank) {
            LTDialog.showWithOkCancel(title,
                    message,
                    yesText,
                    noText,
                    new ConfirmExitListener(this),
                    (dialog, which) -> dialog.dismiss());
        } else {
            handleDismiss();
        }
    }

    /**
     * The two checks are independent. Not succeeded with a null delegate does nothing, and neither
     * does a succeeded top-up; in those cases the dialog stays open.
     */
    public final void handleDismiss() {
        if (!succeeded && delegate != null) {
            delegate.didCancelPayment();
            dismiss();
        }
        if (succeeded && mPurchaseItem != null) {
            // open "my books" screen after a successful purchase
            Bundle bundle = RedirectHelper.getDeepLinkBundle("litresread://content/r/mb");
            RedirectHelper.getInstance().setRedirectObject(bundle);
            RedirectHelper.getInstance().processRedirectObject();
            dismiss();
        }
    }

    @Override
    public void setupBackButtonListener() {
        if (getDialog() == null) return;
        // The key listener is attached only when the dialog exists, so back presses are routed
        // through SberbankBackKeyListener.
        getDialog().setOnKeyListener(new SberbankBackKeyListener(this));
    }

    @Override
    public void setupHeaderTopUp() {
        super.setupHeaderTopUp();
        mSumEditText = getView().findViewById(R.id.payment_sum_edit_text);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // super.onCancel is not called, so every cancel follows the same rules as the back button.
        handleDismiss();
    }

    @Override
    public void showFail(int messageId) {
        // Ignored while the dialog is not shown. The main action keeps its listener and is
        // relabelled to repeat.
        if (!mIsShown || getDialog() == null) return;
        setCancelable(true);
        inProgress = false;
        getDialog().setCanceledOnTouchOutside(true);
        actionButton.setBackgroundTintList(ContextCompat.getColorStateList(actionButton.getContext(), R.color.india_green));
        subtitleView.setVisibility(View.GONE);
        actionButton.setEnabled(true);
        failedImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        titleView.setText(R.string.sberbank_online_payment_fail);
        actionButton.setText(R.string.sberbank_online_repeat);
    }

    @Override
    public void showSuccess() {
        // Unlike showFail, this only checks mIsShown before using getDialog().
        if (!mIsShown) return;
        inProgress = false;
        actionButton.setEnabled(true);
        actionButton.setBackgroundTintList(ContextCompat.getColorStateList(actionButton.getContext(), R.color.india_green));
        getDialog().setCanceledOnTouchOutside(true);
        getView().findViewById(R.id.sberbank_purchase_success_image).setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.sberbank_online_success);
        subtitleView.setVisibility(View.GONE);
        succeeded = true;
        // Top-ups get a close button. Purchases get a button that opens the user's books.
        if (mPurchaseItem == null){
            actionButton.setText(R.string.reader_label_close);
            actionButton.setOnClickListener(new CloseDialogClickListener(this));
        } else {
            actionButton.setText(R.string.nav_my_books_title);
            actionButton.setOnClickListener(new OpenMyBooksClickListener(this));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_sberbank_online;
    }

    /**
     * Disables outside touches and the main button, so during progress only the back key, through
     * backButtonAction, can leave.
     */
    public void showProgressState() {
        inProgress = true;
        getDialog().setCanceledOnTouchOutside(false);
        actionButton.setBackgroundTintList(ContextCompat.getColorStateList(actionButton.getContext(), R.color.silver));
        failedImageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.sberbank_main_logo).setVisibility(View.GONE);
        titleView.setText(R.string.sberbank_online_payment_in_process);
        actionButton.setEnabled(false);
    }

    public static class Builder extends MainBuilder {

        public boolean resumeSberbank = false;
        public float paymentSum;

        @Override
        public BaseDialogFragment build() {
            Bundle args = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            // Defaults to false, so a dialog opens in its initial state unless setIsResume(true)
            // was called.
            args.putBoolean("resume_sberbank", resumeSberbank);
            // Stored under the same sum key as the other purchase dialogs' builders use.
            args.putFloat("EXTRA_KEY_TOP_UP_SUM", paymentSum);

            SBOLDialog dialog = new SBOLDialog();
            dialog.setArguments(args);

            return dialog;
        }

        public Builder setIsResume(boolean isResumeSberbank) {
            this.resumeSberbank = isResumeSberbank;
            return this;
        }

        public Builder setPaymentSum(float paymentSum) {
            this.paymentSum = paymentSum;
            return this;
        }
    }

    /**
     * Dialog callbacks
     */
    public interface Delegate {

        /**
         * Allow to handle user input in dialog.
         */
        void didInputPaymentInfo();
        /**
         * Overload that carries the entered sum.
         */
        void didInputPaymentInfo(float sum);

        void didCancelPayment();
    }
}
