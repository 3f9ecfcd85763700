/*
 * Shows a payment status dialog in one of three variants: wait, success or error. They share one
 * layout and differ only in how configureDialog fills it. newInstance, which Builder calls, picks
 * the subclass by type and packs the error text and a Serializable callback into the fragment
 * arguments, so both outlive fragment recreation. init runs configureDialog and wires the action
 * button. When the dialog closes, the stored callback runs if one was given.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.click.ViewClickHandler;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public abstract class PaymentNotificationDialog extends BaseDialogFragment {
    /**
     * These values are mapped to subclasses in newInstance, and any other value throws there.
     */
    public static final int TYPE_NOTIFY_ERROR = 2;
    public static final int TYPE_NOTIFY_SUCCESS = 1;
    public static final int TYPE_NOTIFY_WAIT = 0;

    /**
     * error and callback may stay null. An unknown type only fails when build reaches newInstance.
     */
    public static class Builder {
        public String error;
        public Callback callback;
        public final int type;

        public Builder(int type) {
            this.type = type;
        }

        public BaseDialogFragment build() {
            return PaymentNotificationDialog.newInstance(this.type, this.error, this.callback);
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setError(@Nullable String error) {
            this.error = error;
            return this;
        }
    }

    /**
     * Because it travels in the arguments Bundle, every field an implementation captures must be
     * serializable for the fragment state to be saved.
     */
    public interface Callback extends Serializable {
        void run();
    }

    /**
     * SOURCE retention keeps this marker for the TYPE_NOTIFY_* values out of class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public PaymentNotificationDialog() {
        setPriority(35);
    }

    /**
     * This runs from init and looks views up through getView(), so the layout must already be
     * inflated.
     */
    public abstract void configureDialog();

    public static Builder newBuilder(int type) {
        return new Builder(type);
    }

    /**
     * Example: type 2 with an error text yields a PaymentNotificationDialogNotifyError whose
     * arguments hold that text. Type 5 throws IllegalStateException before any fragment is
     * returned.
     */
    public static PaymentNotificationDialog newInstance(int type, String error, Callback callback) {
        PaymentNotificationDialog paymentNotificationDialogNotifyError;
        Bundle bundle = new Bundle();
        // Both keys are written even when the values are null. So containsKey in onDialogClose is
        // true for every dialog built here, and the null check on the callback does the filtering.
        bundle.putSerializable("ru.calvovel.android.ui.dialogs.PaymentNotificationDialog.ARG_CALLBACK", callback);
        bundle.putString("ru.calvovel.android.ui.dialogs.PaymentNotificationDialog.ARG_ERROR", error);

        if (type == 0) {
            paymentNotificationDialogNotifyError = new PaymentNotificationDialogNotifyWait();
        } else if (type == 1) {
            paymentNotificationDialogNotifyError = new PaymentNotificationDialogNotifySuccess();
        } else if (type != 2) {
            throw new IllegalStateException("Unexpected value: " + type);
        } else {
            paymentNotificationDialogNotifyError = new PaymentNotificationDialogNotifyError();
        }
        paymentNotificationDialogNotifyError.setArguments(bundle);
        return paymentNotificationDialogNotifyError;
    }

    @Override // ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
    public int getLayoutResId() {
        return R.layout.payment_information_dialog;
    }

    @Override // ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
    public void init(Bundle bundle) {
        configureDialog();
        getView().findViewById(R.id.action_btn).setOnClickListener(new ViewClickHandler(this, 0));
    }

    @Override // ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
    public void onDialogClose() {
        super.onDialogClose();
        // A dialog created without newInstance has no arguments and closes without running a
        // callback.
        if (getArguments() == null || !getArguments().containsKey("ru.calvovel.android.ui.dialogs.PaymentNotificationDialog.ARG_CALLBACK")) {
            return;
        }
        Callback callback = (Callback)getArguments().getSerializable("ru.calvovel.android.ui.dialogs.PaymentNotificationDialog.ARG_CALLBACK");
        if (callback != null) {
            callback.run();
        }
    }

    public static class PaymentNotificationDialogNotifyWait extends PaymentNotificationDialog {
        /**
         * The wait variant hides both the error line and the image, leaving only the info text.
         */
        @Override // ru.calvovel.android.ui.dialogs.purchase.PaymentNotificationDialog
        public void configureDialog() {
            ((TextView)getView().findViewById(R.id.text_info)).setText(getContext().getString(R.string.check_order_information_dialog_desc));
            ((TextView)getView().findViewById(R.id.error_text_message)).setVisibility(View.GONE);
            ((ImageView)getView().findViewById(R.id.dialog_img)).setVisibility(View.GONE);
        }
    }

    public static class PaymentNotificationDialogNotifySuccess extends PaymentNotificationDialog {
        @Override // ru.calvovel.android.ui.dialogs.purchase.PaymentNotificationDialog
        public void configureDialog() {
            ((TextView)getView().findViewById(R.id.text_info)).setText(getContext().getString(R.string.check_order_information_dialog_desc_payment_success));
            ((TextView)getView().findViewById(R.id.error_text_message)).setVisibility(View.GONE);
            ImageView imageView = (ImageView)getView().findViewById(R.id.dialog_img);
            // The image text matches the info text, so screen readers announce the same message.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.sberbank_purchase_success);
            imageView.setContentDescription(getView().getContext().getString(R.string.check_order_information_dialog_desc_payment_success));
        }
    }

    public static class PaymentNotificationDialogNotifyError extends PaymentNotificationDialog {
        @Override // ru.calvovel.android.ui.dialogs.purchase.PaymentNotificationDialog
        public void configureDialog() {
            // This stays null without arguments. With arguments, a missing key yields "" instead.
            String string = null;
            if (getArguments() != null) {
                string = getArguments().getString("ru.calvovel.android.ui.dialogs.PaymentNotificationDialog.ARG_ERROR", "");
            }
            ((TextView)getView().findViewById(R.id.text_info)).setText(getContext().getString(R.string.check_order_information_dialog_desc_payment_error));


            TextView textView = (TextView)getView().findViewById(R.id.error_text_message);

            textView.setText(string);
            // Null and empty both hide the error line, so a dialog built without setError shows
            // only the generic error text.
            textView.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);

            // Unlike the success variant, this does not set the image's visibility, which stays as
            // the layout declares it.
            ImageView imageView = (ImageView)getView().findViewById(R.id.dialog_img);

            imageView.setImageResource(R.drawable.sberbank_purchase_failed);
            imageView.setContentDescription(getView().getContext().getString(R.string.check_order_information_dialog_desc_payment_error));
        }
    }
}
