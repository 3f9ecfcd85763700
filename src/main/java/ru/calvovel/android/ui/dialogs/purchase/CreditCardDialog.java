/*
 * Card payment dialog built on the base purchase dialog. init binds the card form, masks the card
 * number, prefills the user's email and wires a submit listener; submitPaymentInfo packs the
 * entered data into a CardPaymentInfo for the purchase manager's credit card delegate, then
 * dismisses. While its view exists it is registered with the account manager, and both login
 * callbacks, success and failure, close the progress dialog and submit the payment. Cancelling
 * notifies the delegate, and onResume dismisses the dialog when no delegate was obtained.
 */
package ru.calvovel.android.ui.dialogs.purchase;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.Arrays;

import app.android.ui.dialog.payment.card.CardMaskListener;
import app.android.ui.dialog.payment.card.SubmitClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.subscription.data.CardValidationService;
import ru.calvovel.android.subscription.services.CardValidationServiceImpl;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.utils.UiUtils;

public class CreditCardDialog extends BasePurchaseDialog implements AccountManager.Delegate {

    /**
     * Card number mask in the input-mask library's notation: four groups of four required digits,
     * then up to three optional digits.
     */
    public static final String mask = "[0000] [0000] [0000] [0000] [999]";

    public EditText cardHolderEdit;
    public EditText cardNumberEdit;
    public EditText cvvEdit;
    public EditText emailEdit;
    public Spinner monthSpinner;
    public Spinner yearSpinner;
    public CheckBox saveCardInfoBox;

    public Delegate creditCardDelegate;

    public String cardToken;

    public CardValidationService cardValidationService;

    public CreditCardDialog() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns early when the view does not exist yet, leaving every field and creditCardDelegate
     * null.
     */
    @Override
    public void init(Bundle instanceState) {
        View view = getView();
        if (view == null) {
            return;
        }

        cardHolderEdit = (EditText) view.findViewById(R.id.card_holder_edit);
        cardNumberEdit = (EditText) view.findViewById(R.id.card_number_edit);
        cvvEdit = (EditText) view.findViewById(R.id.cvv_edit);
        emailEdit = (EditText) view.findViewById(R.id.email_edit);
        monthSpinner = (Spinner) view.findViewById(R.id.month_spinner);
        yearSpinner = (Spinner) view.findViewById(R.id.year_spinner);
        saveCardInfoBox = (CheckBox) view.findViewById(R.id.save_card_info_box);
        Button purchaseButton = (Button) view.findViewById(R.id.purchase_button);

        cardValidationService = new CardValidationServiceImpl();
        // Registration lasts until onDestroyView; meanwhile the login callbacks below submit the
        // payment.
        AccountManager.getInstance().addDelegate(this);
        creditCardDelegate = LTPurchaseManager.getInstance().getCreditCardDelegate();

        cardNumberEdit.addTextChangedListener(new MaskedTextChangedListener(
                mask,
                false,
                cardNumberEdit,
                null,
                new CardMaskListener(this)));

        final User user = AccountManager.getInstance().getUser();

        if (user != null) {
            if (!TextUtils.isEmpty(user.getEmail())) {
                emailEdit.setText(user.getEmail());
            }
        }

        // The sum field is bound only in top-up mode, since a purchase uses the item's price;
        // mIsPurchase must already be set from the arguments by onViewCreated.
        if (!mIsPurchase) {
            mSumEditText = (EditText) view.findViewById(R.id.payment_sum_edit_text);
        }

        if (mIsPurchase) {
            purchaseButton.setText(R.string.payment_buy_book);
        } else {
            purchaseButton.setText(R.string.payment_top_up_balance);
        }
        purchaseButton.setOnClickListener(new SubmitClickListener(this));

        setupSpinner(monthSpinner, R.array.months_list);
        setupSpinner(yearSpinner, R.array.years_list);
    }

    /**
     * Fills the spinner from a string-array resource through HintAdapter and starts at position
     * getCount() of that adapter; each later selection turns the selected item's text black.
     */
    public final void setupSpinner(Spinner spinner, int arrayId) {

        HintAdapter adapter = new HintAdapter(mContext,
                android.R.layout.simple_spinner_item,
                Arrays.asList(mContext.getResources().getStringArray(arrayId)));

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setSelection(adapter.getCount());
    }

    /**
     * Month and year are parsed from the selected spinner texts, so both arrays must hold integer
     * strings or Integer.parseInt throws NumberFormatException. In purchase mode sumStr is never
     * parsed, because that CardPaymentInfo constructor takes no sum.
     */
    public final void submitPaymentInfo() {
        final String sumStr = !mIsPurchase ? mSumEditText.getText().toString() : "-1";
        final String cardHolder = cardHolderEdit.getText().toString();
        final String cvv = cvvEdit.getText().toString();
        final String email = emailEdit.getText().toString();
        final String month = monthSpinner.getSelectedItem().toString();
        final String year = yearSpinner.getSelectedItem().toString();

        final boolean saveCardInfo = saveCardInfoBox.isChecked();

        final LTPurchaseManager.CardPaymentInfo cardPaymentInfo =
                mIsPurchase ?
                        new LTPurchaseManager.CardPaymentInfo(cardToken, cardHolder,
                                Integer.parseInt(month), Integer.parseInt(year), cvv, email) :
                        new LTPurchaseManager.CardPaymentInfo(cardToken, cardHolder,
                                Integer.parseInt(month), Integer.parseInt(year), cvv, email,
                                Float.parseFloat(sumStr));

        // Passes the data and the save-card choice to the purchase manager's current delegate,
        // then closes the dialog.
        LTPurchaseManager.getInstance().getCreditCardDelegate().
                didInputPaymentInfo(cardPaymentInfo, saveCardInfo);
        dismiss();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_credit_card;
    }


    @Override
    public String getScreenName() {
        return "CREDIT CARD PAYMENT DIALOG";
    }

    /**
     * AccountManager.Delegate callback
     */
    @Override
    public void didFailToLogin(String email, String password, int errorCode, String localizedMessage) {
        // For these two error codes the email is stored under a pending-email preference; for any
        // code the progress dialog closes and the payment is still submitted.
        if (errorCode == 101010 ||
                errorCode == 101006) {
            LTPreferences.getInstance().putString("ru.calvovel.android.PREF_PENDING_USER_EMAIL", email);
        }
        LTDialog.closeProgressDialog();
        submitPaymentInfo();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs only when the dialog is cancelled, for example by back or an outside touch; the
        // dismiss() in submitPaymentInfo does not reach onCancel, so a submitted payment is not
        // also reported as cancelled.
        LTPurchaseManager.getInstance().getCreditCardDelegate().didCancelPayment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, getTheme());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() != null) {
            // Hides the soft keyboard when the dialog pauses; the context check skips this once
            // the fragment is detached.
            UiUtilsKt.hideKeyBoard(getContext(), getActivity().getWindow().getDecorView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null) {
            UiUtils.showKeyBoard(getContext());
            // A null delegate, whether the purchase manager had none or init returned before
            // fetching it, ends the flow with an error message.
            if (creditCardDelegate == null) {
                showErrorTextMessage(R.string.payment_failed_cancelled);
                dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the view is torn down so the account manager stops calling back into a
        // dialog without views.
        AccountManager.getInstance().removeDelegate(this);
        super.onDestroyView();
    }

    @Override
    public void userDidLogin() {
        LTDialog.closeProgressDialog();
        submitPaymentInfo();
    }

    @Override
    public void userDidLogout() {
        // do nothing
    }

    public interface Delegate {
        void didInputPaymentInfo(LTPurchaseManager.CardPaymentInfo paymentInfo, boolean saveCardInfo);

        void didCancelPayment();
    }

    /**
     * Adds the top-up sum; build always stores it, but onViewCreated reads it only when no
     * purchase item was set.
     */
    public static class Builder extends BasePurchaseDialog.MainBuilder {
        public float sum;

        @Override
        public BaseDialogFragment build() {
            Bundle arguments = createArguments(mBalance, mBonusBalance, mPurchaseItem);
            arguments.putFloat(BasePurchaseDialog.EXTRA_KEY_TOP_UP_SUM, sum);
            CreditCardDialog dialog = new CreditCardDialog();
            dialog.setArguments(arguments);

            return dialog;
        }

        /**
         * Takes an int and stores it as a float, so sums set here are whole numbers.
         */
        public Builder setSum(int sum) {
            this.sum = sum;
            return this;
        }
    }
}
