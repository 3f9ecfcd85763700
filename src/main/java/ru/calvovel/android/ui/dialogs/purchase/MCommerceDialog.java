/*
 * Runs a per-second countdown while a mobile-commerce payment is pending and reports user choices
 * to a delegate taken from LTPurchaseManager. init reads the phone number and time limit from the
 * arguments, or restores the countdown, state and error message from saved state. It then either
 * redraws the failed or retry view or posts tickRunnable on the handler. Each tick shows the
 * remaining seconds and reposts itself until the counter drops below zero; at zero the
 * change-number button becomes a retry button. showFail stops the ticks, and closing the dialog
 * reports a cancel unless showSuccess ran first.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.commons.baseui.dialogs.DialogResultManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.BookPriceTextBuilder;

/**
 * Dialog for using m-commerce payment system
 */
public class MCommerceDialog extends BasePurchaseDialog implements DialogResultManager {

    /**
     * State values saved in onSaveInstanceState and restored in init; PROGRESS is the default
     * when no state is saved.
     */
    public static final int PROGRESS = 0;
    /**
     * FAILED stops ticks from touching the views. RETRY is entered when the countdown reaches
     * zero.
     */
    public static final int FAILED = 1;
    public static final int RETRY = 2;

    public Delegate delegate;

    /**
     * Bound to the looper of the thread that builds the fragment. tickRunnable is posted on it and
     * showFail removes it from it.
     */
    public Handler handler = new Handler();

    public int state;
    public int secondsLeft;
    public boolean paymentSucceeded;
    /**
     * -1 means no specific message, and showFail then falls back to
     * payment_failed_error_no_success.
     */
    public int errorMessage = -1;

    public DonutProgress timeLeftProgress;
    public MaterialButton changeNumberButton;

    public static Builder newBuilder() {
        return new Builder();
    }

    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Shows the counter before decrementing it. Starting at 2: the ring shows 2 and then
            // 1, each tick reposting. It then shows 0, switches to retry, drops to -1 and is not
            // reposted.
            int elapsedTime = secondsLeft;
            // When the dialog is hidden or failed, the views are left alone, but the counter below
            // still decrements.
            if (getDialog() != null && getDialog().isShowing() && state != FAILED) {
                timeLeftProgress.setProgress(elapsedTime);
                timeLeftProgress.setText(String.valueOf(elapsedTime));
                if (elapsedTime <= 0) {
                    showRetryState();
                } else {
                    state = PROGRESS;
                }
            }
            secondsLeft--;
            // Reposting stops once the counter goes negative, so there is never more than one
            // pending tick per countdown.
            if (secondsLeft >= 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Dialog callbacks
     */
    public interface Delegate {

        void changePhoneNumber();

        void changePaymentType();

        void restartPayment();

        void didCancelPayment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        delegate = LTPurchaseManager.getInstance().getMCommerceDialogDelegate();
        Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("missing arguments");
        }
        if (!args.containsKey("phoneNumber")) {
            throw new IllegalArgumentException("missing phoneNumber argument");
        }
        if (!args.containsKey("maxTimeSec")) {
            throw new IllegalArgumentException("missing maxTime argument");
        }
        String phoneNumber = args.getString("phoneNumber");
        secondsLeft = args.getInt("maxTimeSec");
        // Restored values override the arguments. A missing state defaults to PROGRESS and a
        // missing message to -1.
        if (savedInstanceState != null) {
            secondsLeft = savedInstanceState.getInt("secondsLeft");
            state = savedInstanceState.getInt("MCommerceDialog.PROP_STATE", PROGRESS);
            errorMessage = savedInstanceState.getInt("MCommerceDialog.PROP_ERROR_MESSAGE", -1);
            savedInstanceState.remove("MCommerceDialog.PROP_STATE");
            savedInstanceState.remove("MCommerceDialog.PROP_ERROR_MESSAGE");
        } else {
            secondsLeft = args.getInt("maxTimeSec");
            state = PROGRESS;
            errorMessage = -1;
        }
        // Phone number view
        TextView phoneNumberText = getView().findViewById(R.id.phone_number);
        phoneNumberText.setText(phoneNumber);
        // Time left progress
        timeLeftProgress = getView().findViewById(R.id.time_left_progress);
        // After a restore, the ring's maximum is the remaining time, not the original limit. For
        // example, 20 seconds left gives a full ring of 20.
        timeLeftProgress.setMax(secondsLeft);
        timeLeftProgress.setProgress(secondsLeft);
        timeLeftProgress.setText(String.valueOf(secondsLeft));
        timeLeftProgress.setSuffixText("");
        changeNumberButton = getView().findViewById(R.id.change_number_button);
        changeNumberButton.setText(R.string.payment_mcommerce_button_change);
        changeNumberButton.setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.isabelline));
        changeNumberButton.setTextColor(ContextCompat.getColor(mContext, R.color.taupe));
        changeNumberButton.setOnClickListener(new ChangeNumberClickListener(this));
        getView().findViewById(R.id.another_payment_button).setOnClickListener(new AnotherPaymentClickListener(this));
        // Rebuilds the view for the restored state. Only PROGRESS restarts the countdown, one
        // second after init.
        if (state == FAILED){
            showFail(errorMessage);
        } else if (state == RETRY) {
            showRetryState();
        } else {
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, getTheme());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_mcommerce;
    }

    @Override
    public String getScreenName() {
        return "MOBILE PAYMENT DIALOG";
    }

    /**
     * Sets the state first, so a later save and restore comes back in RETRY.
     */
    public final void showRetryState() {
        state = RETRY;
        timeLeftProgress.setProgress(0);
        timeLeftProgress.setText(String.valueOf(0));
        changeNumberButton.setBackgroundTintList(ContextCompat.getColorStateList(mContext,R.color.india_green));
        changeNumberButton.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        changeNumberButton.setText(R.string.m_commerce_retry);
        // Replaces the change-number listener, so from here the button restarts the payment
        // instead.
        changeNumberButton.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    public void onDialogClose() {
        super.onDialogClose();
        // The delegate may still be null here, and a payment that succeeded is not reported as
        // cancelled.
        if (!paymentSucceeded && delegate != null) {
            delegate.didCancelPayment();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before super so these values end up in the same bundle that init reads back.
        outState.putInt("secondsLeft", secondsLeft);
        outState.putInt("MCommerceDialog.PROP_STATE", state);
        outState.putInt("MCommerceDialog.PROP_ERROR_MESSAGE", errorMessage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupHeaderTopUp() {
        TextView paymentSum = getView().findViewById(R.id.tv_payment_sum);
        // With a sum of zero or less, the sum view keeps its layout text.
        if (mSum > 0){
            paymentSum.setText(new BookPriceTextBuilder().setPrice(mSum).build(requireContext()));
        }
    }

    /**
     * Show fail state of dialog with passed error message text resource id
     * @param messageResId id for message text resource
     */
    @Override
    public void showFail(int messageResId) {
        // The fields are updated before the view check, so onSaveInstanceState records the failure
        // even when there is no view to draw it on.
        secondsLeft = 0;
        errorMessage = messageResId;
        // Stops pending ticks, so the countdown cannot later switch a failed dialog into retry.
        handler.removeCallbacks(tickRunnable);
        state = FAILED;
        if (getView() != null){
            timeLeftProgress.setProgress(0);
            timeLeftProgress.setText(String.valueOf(0));
            changeNumberButton.setVisibility(View.GONE);
            getView().findViewById(R.id.message_view).setVisibility(View.GONE);
            TextView failMessage = getView().findViewById(R.id.fail_message_view);
            failMessage.setVisibility(View.VISIBLE);
            // For example, showFail(-1) shows payment_failed_error_no_success.
            failMessage.setText(errorMessage > -1 ?
                    errorMessage : R.string.payment_failed_error_no_success);
            getView().findViewById(R.id.another_payment_button).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSuccess() {
        super.showSuccess();
        // Set before dismiss, so the close that follows sees the payment as succeeded and skips
        // didCancelPayment.
        paymentSucceeded = true;
        dismiss();
    }

    /**
     * Dialog builder
     */
    public static class Builder extends MainBuilder {

        public float sum;
        public int maxTimeSec;
        public String phoneNumber;

        @Override
        public BaseDialogFragment build() {
            Bundle args = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            args.putFloat("EXTRA_KEY_TOP_UP_SUM", sum);
            args.putString("phoneNumber", phoneNumber);
            // Always written, even when never set. A limit of 0 makes the first tick switch
            // straight to retry.
            args.putInt("maxTimeSec", maxTimeSec);

            MCommerceDialog dialog = new MCommerceDialog();
            dialog.setArguments(args);

            return dialog;
        }

        public Builder setSum(float sum) {
            this.sum = sum;
            return this;
        }

        public Builder setMaxTimeSec(int maxTimeSec) {
            this.maxTimeSec = maxTimeSec;
            return this;
        }
        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

    }
}
