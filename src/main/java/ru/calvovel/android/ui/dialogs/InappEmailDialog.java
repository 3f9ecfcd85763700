/*
 * Dialog shown during a purchase that collects an email address, registers or merges an account
 * for it with a generated password, and then resumes the purchase as an in-app payment. Builder
 * stores the book id in the arguments. onViewCreated reads the id back, loads the Book and picks
 * the payment delegate, and init wires the views. Continue sends the trimmed, validated email to
 * LtAccountManager. Because the dialog adds itself as that manager's delegate, the result arrives
 * in userDidLogin or didFailToLogin. Back and cancel both reopen SelectPaymentDialog for the same
 * book.
 */
package ru.calvovel.android.ui.dialogs;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.regex.Pattern;

import timber.log.Timber;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.billing.LtPurchaseManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.network.catalit.LtAccountManager;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.network.catalit.LtOffersManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.commons.baseui.activity.PermissionActivity;
import ru.calvovel.android.ui.dialogs.purchase.SelectPaymentDialog;

import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.catalit.libhelpers.LibAccountManager;

public class InappEmailDialog extends BaseDialogFragment implements View.OnClickListener, LibAccountManager.Delegate {

    private static final String EXTRA_KEY_BOOK_ID = "InappEmailDialog.bookId";
    public static final String INAPP_EMAIL_DIALOG = "inapp_email_dialog";
    private static final String DIALOG_NAME = "Inapp Email Dialog";
    /**
     * Receives the final payment choice in userDidLogin, so it must be set in onViewCreated before
     * any login can complete.
     */
    private SelectPaymentDialog.Delegate delegate;

    private Book book;
    private EditText emailEditText;
    private boolean loginInProgress;
    private View loginUnderLine;
    private TextView loginError;
    /**
     * Kept after onViewCreated so back and cancel can rebuild the payment dialog for the same
     * book.
     */
    private long bookId;

    /**
     * The only argument is the book id, and onViewCreated throws unless this key is present.
     */
    protected static Bundle createArguments(long bookId) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_KEY_BOOK_ID, bookId);
        return args;
    }

    private static InappEmailDialog newInstance(Bundle args) {
        InappEmailDialog dialog = new InappEmailDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LtAccountManager.getInstance().addDelegate(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LtAccountManager.getInstance().addDelegate(this);
        Bundle arguments = getArguments();
        // Without a book id the dialog can neither load the book nor return to payment selection,
        // so it fails at once.
        if (arguments == null) {
            throw new IllegalArgumentException("missing arguments");
        }

        if (!arguments.containsKey(EXTRA_KEY_BOOK_ID)) {
            throw new IllegalArgumentException("missing bookId argument");
        }

        this.bookId = arguments.getLong(EXTRA_KEY_BOOK_ID);

        // A database error is logged and rethrown unchecked, so the dialog crashes rather than
        // continuing with no book loaded.
        try {
            this.book = DatabaseHelper.getInstance().getBooksDao().queryForId(bookId);
        } catch (SQLException e) {
            Timber.i(e, "unable to query the book");
            throw new RuntimeException(e);
        }

        delegate = LtPurchaseManager.getInstance().getSelectPaymentDialogDelegate(book);
    }

    /**
     * Looks views up through getView(), so it relies on the view already existing.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        getView().findViewById(R.id.use_another_email).setOnClickListener(this);
        emailEditText = (EditText) getView().findViewById(R.id.email);
        getView().findViewById(R.id.continue_button).setOnClickListener(this);
        loginUnderLine = getView().findViewById(R.id.login_underline);
        loginError = (TextView) getView().findViewById(R.id.login_error);
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clears the error state; validation runs again on Continue. For example,
                // after an error, typing "a" gives length 1, which hides the message and
                // re-enables the underline. Deleting back to length 0 changes nothing.
                if (s.length() >= 1) {
                    loginError.setVisibility(View.INVISIBLE);
                    loginUnderLine.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void backButtonAction() {
        AnalyticsHelper.getInstance(getContext()).trackEvent("Purchases", "Inapp email dialog", "close");
        // Returns to payment selection, passing the user's balance when authorized and 0
        // otherwise, plus the book's discount. This happens before the base class handles the back
        // press.
        SelectPaymentDialog.Builder selectPaymentDialogBuilder = (SelectPaymentDialog.Builder) SelectPaymentDialog.newBuilder()
                .setBookId(bookId)
                .setBalance(LtAccountManager.getInstance().isAuthorized() ? LtAccountManager.getInstance().getUser().getBalance() : 0f)
                .setIsPurchase(true)
                .setDiscount(LtOffersManager.getBookDiscount(bookId));
        LtDialogManager.getInstance().showDialog(selectPaymentDialogBuilder.build());
        super.backButtonAction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        AnalyticsHelper.getInstance(getContext()).trackEvent("Purchases", "Inapp email dialog", "close");
        // Cancel also reopens payment selection, so leaving this dialog in either way returns the
        // user to the previous step rather than ending the purchase.
        SelectPaymentDialog.Builder selectPaymentDialogBuilder = (SelectPaymentDialog.Builder) SelectPaymentDialog.newBuilder()
                .setBookId(bookId)
                .setBalance(LtAccountManager.getInstance().isAuthorized() ? LtAccountManager.getInstance().getUser().getBalance() : 0f)
                .setIsPurchase(true)
                .setDiscount(LtOffersManager.getBookDiscount(bookId));
        LtDialogManager.getInstance().showDialog(selectPaymentDialogBuilder.build());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_email_inapp;
    }

    @Override
    public String getScreenName() {
        return DIALOG_NAME;
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        switch (resId) {
            case R.id.use_another_email:
                setUserEmail();
                break;
            case R.id.continue_button:
                String userEmail = emailEditText.getText().toString();
                if (!TextUtils.isEmpty(userEmail)) {
                    userEmail = userEmail.trim();
                    emailEditText.setText(userEmail);
                }
                if (isEmailValid(userEmail) && !loginInProgress) {
                    // Each attempt uses a fresh random password and the tag string as given. The
                    // progress dialog opened next is closed by either login callback.
                    LtAccountManager.getInstance().registerAndMergeBeforePurchase(userEmail, generatePassword(),
                            "AUTO_USER_GOOGLE_PLAY_DIALOG_TAG");
                    LtDialog.showProgressDialog(R.string.payment_please_wait);
                }
                break;
            default:
                Timber.d("Wrong id = " + resId);
        }
    }

    /**
     * Fills the field from the device's accounts after asking for GET_ACCOUNTS. If the host
     * activity is not a BaseActivity, the cast fails and the button silently does nothing.
     */
    private void setUserEmail() {
        BaseActivity baseActivity;
        try {
            baseActivity = (BaseActivity) getActivity();
        } catch (ClassCastException e) {
            return;
        }
        baseActivity.requestPermission(Manifest.permission.GET_ACCOUNTS, new PermissionActivity.PermissionHandler() {
            @Override
            public void onPermissionGranted() {
                Pattern e = Patterns.EMAIL_ADDRESS;
                AccountManager accountsManager = AccountManager.get(getContext());
                Account[] accounts = accountsManager.getAccounts();

                // take the last account name that looks like an email
                String emailName = null;
                // Names that don't match the email pattern are skipped. If none match, emailName
                // stays null and the user gets a toast instead.
                for (Account acc : accounts) {
                    if (e.matcher(acc.name).matches()) {
                        emailName = acc.name;
                    }
                }
                if (!TextUtils.isEmpty(emailName)) {
                    emailEditText.setText(emailName);
                } else {
                    // The permission callback may arrive after the dialog has detached, so the
                    // toast is shown only when a context still exists.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), R.string.can_not_get_email_address, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onPermissionDenied() {
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.can_not_get_email_address, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Three random bytes become six lowercase hex characters. The mask makes each byte unsigned,
     * so byte -1 prints as "ff" and byte 10 as "0a". The password is passed straight to
     * registration and not kept here.
     */
    private static String generatePassword() {
        byte[] bytes = new byte[3];
        new SecureRandom().nextBytes(bytes);
        StringBuilder password = new StringBuilder();
        for (byte b : bytes) {
            password.append(String.format("%02x", b & 0xff));
        }
        return password.toString();
    }

    /**
     * Besides returning the result, a failure shows the error text, disables the underline and
     * focuses the field. The text watcher in init undoes this once the user types.
     */
    private boolean isEmailValid(String email) {
        if (!ru.calvovel.android.utils.TextUtils.isEmailValid(email)) {
            loginUnderLine.setEnabled(false);
            loginError.setText(getContext().getString(R.string.signup_error_login_not_email));
            loginError.setVisibility(View.VISIBLE);
            emailEditText.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * On success the progress is closed and the dialog dismissed before the delegate is told INAPP
     * was chosen, so the purchase continues without this dialog on screen.
     */
    @Override
    public void userDidLogin() {
        LtDialog.closeProgressDialog();
        dismiss();
        AnalyticsHelper.getInstance(getContext()).trackEvent("Purchases", "Inapp email dialog", "email_success");
        delegate.didSelectPaymentType(LtPurchaseManager.PaymentType.INAPP);
    }

    @Override
    public void userDidLogout() {

    }

    /**
     * On failure the dialog stays open so the user can retry. The toast is skipped if the fragment
     * is no longer attached.
     */
    @Override
    public void didFailToLogin(String login, String password, int status, String responseObject) {
        AnalyticsHelper.getInstance(getContext()).trackEvent("Purchases", "Inapp email dialog", "email_fail");
        LtDialog.closeProgressDialog();
        if (getContext() != null && isAdded()) {
            Toast.makeText(getContext(), R.string.error_register_user, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds only the book id; build passes it through createArguments, which is the path that
     * satisfies the checks in onViewCreated.
     */
    public static class Builder {
        protected long bookId;

        /**
         * The generic return type lets callers chain setters on subclasses. The cast is unchecked
         * and resolves to whatever type the call site expects.
         */
        public <T extends Builder> T setBookId(final long bookId) {
            this.bookId = bookId;
            return (T) this;
        }

        public BaseDialogFragment build() {
            return InappEmailDialog.newInstance(InappEmailDialog.createArguments(bookId));
        }
    }

}
