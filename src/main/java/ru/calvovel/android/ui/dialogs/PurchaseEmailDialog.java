/*
 * Collects an e-mail address before a purchase continues and then hands the chosen payment type
 * back to the payment delegate. onViewCreated reads the purchase item and payment type from the
 * arguments and looks up the delegate, while init wires the views and registers the dialog with
 * AccountManager. On "continue" the address is checked, then either an auto user is registered
 * with it or the signed-in user's profile is updated. Success leads to finishWithEmail and failure
 * to handleEmailError. Backing out or cancelling reopens SelectPaymentDialog with balances
 * recomputed from the current user.
 */
package ru.calvovel.android.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.common.di.helpers.AppConfigurationHelper;

import java.util.HashMap;
import java.util.UUID;

import main.app.android.ui.callbacks.PermissionGrantCallback;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.dialogs.purchase.SelectPaymentDialog;
import ru.calvovel.android.ui.dialogs.user.BaseAuthFlowDialog;
import ru.calvovel.android.ui.dialogs.user.RegisterLoginDialog;
import ru.calvovel.android.utils.CryptoUtils;

import timber.log.Timber;

/**
 * Диалог ввода e-mail перед покупкой,
 * требуется поддержка продолжения покупки после добавления e-mail.
 */
public class PurchaseEmailDialog extends BaseDialogFragment implements View.OnClickListener, AccountManager.Delegate {
    public static final String ACCOUNT_TYPES[] = new String[] {"com.google",
                                                               "com.google.android.legacyimap"};
    public static final String    PURCHASE_EMAIL_DIALOG    = "purchase_email_dialog";
    public View       emailUnderline;
    public TextView   emailErrorText;
    public EditText   emailEdit;
    public PurchaseItem purchaseItem;
    public LTPurchaseManager.PaymentType paymentType;
    public SelectPaymentDialog.Delegate   paymentDialogDelegate;

    public PurchaseEmailDialog() {
        super.setPriority(30);
    }

    /**
     * Puts both keys even when a value is null, so onViewCreated's containsKey checks pass even if
     * a Builder setter was skipped. The key strings must stay equal to the ones read there.
     */
    public static Bundle createArguments(PurchaseItem purchaseItem, LTPurchaseManager.PaymentType paymentType) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("InappEmailDialog.purchaseItem", purchaseItem);
        arguments.putSerializable("InappEmailDialog.paymentType", paymentType);
        return arguments;
    }

    /**
     * Retrieves a builder for this modal dialog.
     *
     * @return      a new instance of the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override public int getLayoutResId() {
        return R.layout.dialog_email_inapp;
    }

    @Override public void init(Bundle savedInstanceState) {

        getView().findViewById(R.id.use_another_email).setOnClickListener(this);

        emailEdit = (EditText) getView().findViewById(R.id.email);

        // The watcher only clears the error state: once the field holds at least one character,
        // the error text is hidden and the underline is re-enabled. It never shows an error
        // itself.
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 1) {
                    emailErrorText.setVisibility(View.INVISIBLE);
                    emailUnderline.setEnabled(true);
                }
            }
        });

        View btnNexrEmail = getView().findViewById(R.id.continue_button);
        btnNexrEmail.setOnClickListener(this);

        emailUnderline = getView().findViewById(R.id.login_underline);
        emailErrorText = (TextView) getView().findViewById(R.id.login_error);

        // Once registered, the dialog receives AccountManager's login callbacks. userDidLogin and
        // didFailToLogin below carry the result of the auto-user registration path in onClick.
        AccountManager.getInstance().addDelegate(this);

    }

    /**
     * Closes the progress dialog, records success and passes paymentType to the delegate. It
     * relies on paymentType and paymentDialogDelegate having been set in onViewCreated.
     */
    public final void finishWithEmail() {
        LTDialog.closeProgressDialog();
        dismiss();
        Analytics.INSTANCE.getAppAnalytics().trackEvent("Purchases",
                paymentType.toString() + " email dialog", "email_success");
        paymentDialogDelegate.didSelectPaymentType(paymentType);

    }

    /**
     * Going back reopens payment selection instead of simply closing. The bonus part is 20% of the
     * item's final price, capped by the user's virtual balance: a final price of 500 gives 100,
     * and a virtual balance of 60 lowers it to 60. With no user, both balances are 0.
     */
    @Override
    public void backButtonAction() {
        User user = AccountManager.getInstance().getUser();
        float realBalance;
        float userBonusBalance = 0;
        if (user == null) {
            realBalance = 0;
            Timber.e("user not authorized");
        } else {
            realBalance = user.getCorrectRealBalance();
            if (purchaseItem != null) {
                float virtualBalance = user.getVirtualBalance();
                userBonusBalance = Math.min(purchaseItem.getFinalPrice().floatValue() * 0.2f, virtualBalance);
            }
        }

        SelectPaymentDialog.Builder builder = SelectPaymentDialog.newBuilder()
                .setUserBalance(realBalance)
                .setUserBonusBalance(userBonusBalance)
                .setPurchaseItem(purchaseItem);
        BaseDialogFragment dialog = builder.build();
        LTDialogManager.getInstance().showDialog(dialog);
        super.backButtonAction();
    }


    /**
     * Handles failures from both the profile update and the register-and-merge path. The two
     * listed error codes send the user to RegisterLoginDialog, with the address prefilled under
     * "user-login" and the item under "saved-book". For any other code, the address is stored as
     * the pending e-mail. CREDIT_CARD and INAPP purchases then continue anyway. Other payment
     * types keep the dialog open with error_add_email.
     */
    public final void handleEmailError(int errorNo, String email) {
        Analytics.INSTANCE.getAppAnalytics().trackEvent("Purchases",
                paymentType.toString() + " email dialog",
                "email_fail");
        LTDialog.closeProgressDialog();
        if (errorNo == 101010
                || errorNo == 101006) {
            dismiss();
            // The dialog stops listening to AccountManager before the login dialog opens. This is
            // the only place the delegate is removed.
            AccountManager.getInstance().removeDelegate(this);
            // The toast needs a live Context, and it is skipped if the fragment is already
            // detached.
            if (isAdded() && getContext() != null) {
                Toast.makeText(getContext(), R.string.email_already_exsist, Toast.LENGTH_LONG)
                        .show();
            }
            Bundle bundle = AppConfigurationHelper.createBundle("user-login", email);
            bundle.putParcelable("saved-book", purchaseItem);

            BaseAuthFlowDialog.MainBuilder builder = RegisterLoginDialog.newBuilder();
            BaseDialogFragment dialog = builder.setState(bundle).build();

            LTDialogManager.getInstance().showDialog(dialog);
        } else {
            LTPreferences.getInstance().putString("ru.calvovel.android.PREF_PENDING_USER_EMAIL", email);
            if ((paymentType == LTPurchaseManager.PaymentType.CREDIT_CARD)
                    || (paymentType == LTPurchaseManager.PaymentType.INAPP)) {
                dismiss();
                paymentDialogDelegate.didSelectPaymentType(paymentType);
            } else {
                if ((getContext() != null) && isAdded()) {
                    showErrorTextMessage(R.string.error_add_email);
                }
            }
        }
    }

    @Override
    public void didFailToLogin(String mail, String password, int errorCode, String errorMessage) {
        handleEmailError(errorCode, mail);
    }

    @Override
    public void userDidLogin() {
        finishWithEmail();
    }

    @Override
    public void userDidLogout() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 6664 is handled here. The "authAccount" extra must exist and must
        // match Android's e-mail pattern before it is used. The hasExtra test runs before the
        // matcher, so a missing extra never reaches it. Any other result, including a cancelled
        // picker, shows can_not_get_email_address.
        if (requestCode == 6664) {
            if ((data != null)
                    && (resultCode == Activity.RESULT_OK) && data.hasExtra("authAccount")
                    && Patterns.EMAIL_ADDRESS.matcher(data.getStringExtra("authAccount")).matches()) {
                emailEdit.setText(data.getStringExtra("authAccount"));
                hideErrorTextMessage();
            } else {
                showErrorTextMessage(R.string.can_not_get_email_address);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Mirrors backButtonAction, using the same balance and 20%-bonus calculation. It runs when the
     * dialog is cancelled, for example by tapping outside it, so the user returns to
     * SelectPaymentDialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        User user = AccountManager.getInstance().getUser();
        float realBalance;
        float userBonusBalance = 0;
        if (user == null) {
            realBalance = 0;
            Timber.e("user not authorized");
        } else {
            realBalance = user.getCorrectRealBalance();
            if (purchaseItem != null) {
                float virtualBalance = user.getVirtualBalance();
                userBonusBalance = Math.min(purchaseItem.getFinalPrice().floatValue() * 0.2f, virtualBalance);
            }
        }

        SelectPaymentDialog.Builder builder = SelectPaymentDialog.newBuilder()
                .setUserBalance(realBalance)
                .setUserBonusBalance(userBonusBalance)
                .setPurchaseItem(purchaseItem);
        BaseDialogFragment dialog = builder.build();
        LTDialogManager.getInstance().showDialog(dialog);
    }

    /**
     * Arguments are read here rather than in init, and all three keys are required; a dialog
     * built without them fails immediately.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The checks throw before any field is assigned. A dialog created with `new` instead of
        // through Builder or createArguments crashes when its view is created.
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("missing arguments");
        }
        if (!arguments.containsKey("InappEmailDialog.purchaseItem")) {
            throw new IllegalArgumentException("missing bookId argument");
        }
        if (!arguments.containsKey("InappEmailDialog.paymentType")) {
            throw new IllegalArgumentException("missing paymentType argument");
        }

        purchaseItem = arguments.getParcelable("InappEmailDialog.purchaseItem");
        paymentType = (LTPurchaseManager.PaymentType) arguments.getSerializable("InappEmailDialog.paymentType");
        // The delegate is fetched per purchase item, and it is what finishWithEmail and the
        // fallback branches call to continue the purchase.
        paymentDialogDelegate = LTPurchaseManager.getInstance().getSelectPaymentDialogDelegate(purchaseItem);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.use_another_email:
            BaseActivity activity;
            try {
                activity = (BaseActivity) getActivity();
            } catch (ClassCastException ignore) {
                return;
            }
            // The GET_ACCOUNTS result goes to PermissionGrantCallback. The picked account then
            // comes back through onActivityResult.
            activity.requestPermission(Manifest.permission.GET_ACCOUNTS,
                    new PermissionGrantCallback(this)
            );
            break;
        case R.id.continue_button:

            // Trimming is written back to the field, so the user sees the exact address that will
            // be submitted.
            String newEmail = emailEdit.getText().toString();
            if (!TextUtils.isEmpty(newEmail)) {
                newEmail = newEmail.trim();
                emailEdit.setText(newEmail);
            }

            boolean isCorrect = true;
            final String email = newEmail;

            if (!ru.calvovel.android.utils.TextUtils.isEmailValid(email)) {
                emailUnderline.setEnabled(false);
                emailErrorText.setText(getContext().getString(R.string.signup_error_login_not_email));
                emailErrorText.setVisibility(View.VISIBLE);
                emailEdit.requestFocus();
                isCorrect = false;
            }

            // Submission is skipped while a login is in progress, which prevents a second request
            // from being started on top of a running one.
            if (isCorrect && !AccountManager.getInstance().loginIsInProgress()) {
                if (AccountManager.getInstance().isAutoUser()) {
                    // An auto user gets a real account: the password is the first six characters
                    // of CryptoUtils.getMd5 applied to a random UUID string. No listener is
                    // passed, and the outcome arrives through the delegate methods registered in
                    // init.
                    final String password = CryptoUtils.getMd5(UUID.randomUUID().toString()).substring(0, 6);
                    AccountManager.getInstance().registerAndMergeBeforePurchase(email, password, "email dialog");
                    LTDialog.showProgressDialog(R.string.payment_please_wait);
                } else {
                    // A user who is already registered only has the "mail" field updated. The
                    // listener routes the result straight to handleEmailError or finishWithEmail.
                    HashMap<String, String> userInfo = AppConfigurationHelper.createMap("mail", email);
                    AccountManager.getInstance()
                            .updateUserInfo(userInfo, new AccountManager.UpdateUserListener() {
                                @Override
                                public void updateFailure(int errorNo, String errorMessage) {
                                    handleEmailError(errorNo, email);
                                }

                                @Override
                                public void updateSuccess() {
                                    finishWithEmail();
                                }
                            });
                }
                LTDialog.showProgressDialog(R.string.payment_please_wait);
            } else if (TextUtils.isEmpty(newEmail)
                    && (paymentType == LTPurchaseManager.PaymentType.CREDIT_CARD)) {
                dismiss();
                paymentDialogDelegate.didSelectPaymentType(paymentType);
            }
        }
    }

    /**
     * A modal dialog builder.
     */
    public static class Builder {
        /**
         * Both fields start as null and are copied into the arguments by build.
         */
        public LTPurchaseManager.PaymentType mPaymentType;
        public PurchaseItem mPurchaseItem;

        /**
         * Sets purchased item info.
         *
         * @param <T>             the dialog's builder class
         * @param purchaseItem purchased item info
         * @return                the dialog's builder
         */
        public <T extends Builder> T setPurchaseItem(PurchaseItem purchaseItem) {
            this.mPurchaseItem = purchaseItem;
            // T is inferred from the assignment target. The cast is unchecked, so assigning to a
            // Builder subtype this object is not fails at runtime with ClassCastException.
            return (T) this;
        }

        public <T extends Builder> T setPaymentType(LTPurchaseManager.PaymentType paymentType) {
            this.mPaymentType = paymentType;
            return (T) this;
        }

        /**
         * Builds a new instance of the dialog up to the config.
         *
         * @return  a new {@link BaseDialogFragment}
         */
        public BaseDialogFragment build() {
            final Bundle arguments = createArguments(mPurchaseItem, mPaymentType);
            final PurchaseEmailDialog dialog = new PurchaseEmailDialog();
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}
