/*
 * Asks for a phone number to pay by phone and hands the entry to a delegate taken from
 * LTPurchaseManager. For a top-up it also takes the sum field and can prefill the number from the
 * arguments. A mask listener formats the field as the user types, and the continue button is wired
 * to its own listener. The operator commission list comes from remote config, with a string
 * resource used when none is returned. The keyboard is shown on resume and hidden on pause, and a
 * missing delegate at resume ends the dialog with a cancel message.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.List;

import ru.calvovel.android.R;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.models.remoteConfig.OperatorComission;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.UiUtils;

/**
 * Dialog for using phoneNumber payment system
 */
public class PhoneNumberDialog extends BasePurchaseDialog {

    /**
     * The "+7" prefix is fixed, and each bracket group takes digits, ten in all.
     */
    public final static String phone_mask = "+7 ([000]) [000]-[00]-[00]";

    public CheckBox savePhoneBox;

    public EditText phoneEdit;
    public Delegate delegate;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, getTheme());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        delegate.didCancelPayment();
    }

    /**
     * Dialog callbacks
     */
    public interface Delegate {

        void didCancelPayment();

        /**
         * Allow to handle user input in dialog.
         */
        void didInputPhoneNumber(String phone, float sum, boolean savePhone);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        delegate = LTPurchaseManager.getInstance().getPhoneNumberDialogDelegate();
        String phoneNumber = null;
        // Prefilling and the sum field apply only to top-ups. A purchase always starts with an
        // empty number.
        if (!mIsPurchase) {
            Bundle args = getArguments();
            if (args != null) {
                if (args.containsKey("phoneNumber")) {
                    phoneNumber = args.getString("phoneNumber");
                }
            }
            mSumEditText = getView().findViewById(R.id.payment_sum_edit_text);
        }
        savePhoneBox = getView().findViewById(R.id.save_phone_box);
        phoneEdit = getView().findViewById(R.id.phone_edit);
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Drops everything up to the first "(", so "+7 (912) 345-67-89" becomes "912)
            // 345-67-89" and the mask reformats it. Without "(", indexOf returns -1 and the whole
            // string is kept.
            phoneEdit.setText(phoneNumber.substring(phoneNumber.indexOf("(") + 1));
        }
        // The mask reformats the field on each change and passes the result to
        // PhoneNumberTextListener.
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                phone_mask,
                false,
                phoneEdit,
                null,
                new PhoneNumberTextListener(this));
        phoneEdit.addTextChangedListener(listener);
        getView().findViewById(R.id.continue_button).setOnClickListener(
                new ContinuePhoneClickListener(this)
        );
        List<OperatorComission> operatorsAndComissions = LTRemoteConfigManager.getInstance()
                .getObjectArray(OperatorComission.class,
                        "android_operators_and_commissions");
        String commissionsText = "";
        // For example, operators A at 1% and B at 2% give "A: 1%, B: 2%", with no trailing comma.
        // An empty list yields an empty string, and only a null list uses the resource text.
        if (operatorsAndComissions != null) {
            for (int i = 0; i < operatorsAndComissions.size(); i++) {
                commissionsText = commissionsText + operatorsAndComissions.get(i).getOperator()
                        + ": " + operatorsAndComissions.get(i).getCommission()
                        + (i == operatorsAndComissions.size() - 1 ? "" : ", ");
            }
        } else {
            commissionsText =
                    getResources().getString(R.string.payment_mcommerce_commission_info);
        }
        ((TextView) getView().findViewById(R.id.commission_list))
                .setText(commissionsText);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_phone_number;
    }

    @Override
    public String getScreenName() {
        return "PHONE NUMBER PAYMENT DIALOG";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            UiUtils.showKeyBoard(getContext());
            // init fills delegate from LTPurchaseManager. If none was registered, the user is told
            // the payment was cancelled and the dialog closes.
            if (delegate == null) {
                showErrorTextMessage(R.string.payment_failed_cancelled);
                dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            // getActivity() is not null-checked here, only getContext().
            UiUtilsKt.hideKeyBoard(getContext(),getActivity().getWindow().getDecorView());
        }
    }

    /**
     * Dialog builder
     */
    public static class Builder extends MainBuilder {

        public String phoneNumber;

        @Override
        public BaseDialogFragment build() {
            Bundle args = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            // Empty numbers are left out so init sees no "phoneNumber" key.
            if (!TextUtils.isEmpty(phoneNumber)) {
                args.putString("phoneNumber", phoneNumber);
            }
            PhoneNumberDialog dialog = new PhoneNumberDialog();
            dialog.setArguments(args);

            return dialog;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }
    }
}
