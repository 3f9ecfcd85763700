/*
 * E-mail and password sign-up dialog. init restores the login, the password, the in-progress flag
 * and the previous dialog tag from its arguments. It also binds the views, attaches listeners and
 * a clickable terms link, and registers the dialog as an AccountManager delegate.
 * attemptRegistration, run from the sign-up button, validates the trimmed input, marks the dialog
 * in progress and starts registration. The didFailToLogin and userDidLogin callbacks wait 300 ms
 * and then hand the outcome to subscriber objects on the main thread. getCurrentState saves the
 * field texts and the progress flag under the keys init reads, so a recreated dialog resumes where
 * it was.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.User;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RegisterDialog extends BaseAuthFlowDialog implements View.OnClickListener {
    public static final String DIALOG_REGISTER_WITH_EXTRA = "dialog_register_with_extra";
    /**
     * Saved in getCurrentState and read back in init to decide whether the progress indicator is
     * shown.
     */
    public boolean inProgress = false;
    public ImageView passwordVisibilityToggle;
    public TextView passwordError;
    public View loginUnderline;
    public TextView loginError;
    public View passwordUnderline;
    public String initialLogin;
    public String initialPassword;
    /**
     * Checked in dismiss: while false, closing the dialog is tracked as a cancel.
     */
    public boolean registrationCompleted = false;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getArguments() != null) {
            inProgress = getArguments().getBoolean("in_progress", false);
            initialLogin = getArguments().getString("user-login");
            initialPassword = getArguments().getString("user-password");
            mPreviousDialog = getArguments().getString("dialog_previuos_tag", null);
        }

        // Every view is looked up before any listener or text is attached, since the code below
        // uses each of them.
        getView().findViewById(R.id.sign_up_btn).setOnClickListener(this);
        getView().findViewById(R.id.back_arrow).setOnClickListener(this);
        mLoginText = (EditText) getView().findViewById(R.id.login);
        loginUnderline = getView().findViewById(R.id.login_underline);
        mPasswordText = (EditText) getView().findViewById(R.id.password);
        passwordUnderline = getView().findViewById(R.id.password_underline);
        passwordVisibilityToggle = (ImageView) getView().findViewById(R.id.login_password_hide);
        passwordError = (TextView) getView().findViewById(R.id.password_error);
        loginError = (TextView) getView().findViewById(R.id.login_error);

        mPasswordText.setOnEditorActionListener(new PasswordEditorActionListener(this));
        // Brings the progress indicator back if a registration was running when state was saved.
        if (inProgress)
            showProgress();
        else
            hideProgress();

        TextView termsOfSevice = (TextView) getView().findViewById(R.id.terms_of_service);
        String termsPart1 = getContext().getResources().getString(R.string.auto_user_reg_dialog_terms) + " ";
        String termsPart2 = getContext().getResources().getString(R.string.autoreg_signup_terms2);
        String termsAll = termsPart1 + termsPart2;
        SpannableString spanTxt = new SpannableString(termsAll);
        // Only the second part is clickable. For parts of 10 and 6 characters, termsAll has 16 and
        // the span runs from 10 to 16.
        spanTxt.setSpan(new TermsOfServiceClickableSpan(this), termsAll.length() - termsPart2.length(),
                termsAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsOfSevice.setText(spanTxt);
        // Without LinkMovementMethod the TextView does not pass taps on to the clickable span.
        termsOfSevice.setMovementMethod(LinkMovementMethod.getInstance());

        // The watcher is attached before the saved login is put back, so it also sees the restored
        // text; the cursor is then moved to the end.
        mLoginText.addTextChangedListener(new LoginTextWatcher(this));
        if (initialLogin != null && !initialLogin.isEmpty()) {
            mLoginText.setText(initialLogin);
            mLoginText.setSelection(mLoginText.getText().length());
        }


        mPasswordText.addTextChangedListener(new PasswordTextWatcher(this));
        passwordVisibilityToggle.setOnClickListener(new PasswordVisibilityClickListener(this));


        // As with the login, the saved password is set only after its watcher and visibility
        // toggle are attached.
        if (initialPassword != null && !initialPassword.isEmpty()) {
            mPasswordText.setText(initialPassword);
            mPasswordText.setSelection(mPasswordText.getText().length());
        }

        // Registers this dialog as an AccountManager delegate; the analytics action set next is
        // cleared again in dismiss.
        AccountManager.getInstance().addDelegate(this);
        Analytics.INSTANCE.getAppAnalytics().setActionFromRegisterDialog();
    }

    public final void attemptRegistration() {
        Analytics.INSTANCE.getAppAnalytics().trackRegistrationDialog("clicked");
        String login = mLoginText.getText().toString();
        String password = mPasswordText.getText().toString();

        // The trimmed login is written back to the field, so the user sees what will be sent; the
        // password is trimmed only in the local copy.
        if (!TextUtils.isEmpty(login)) {
            login = login.trim();
            mLoginText.setText(login);
        }

        if (!TextUtils.isEmpty(password))
            password = password.trim();
        boolean valid = true;

        // Checks run in order and stop at the first failure, so only one error shows: an empty
        // login with a short password reports just the login. Passwords need at least 5 characters
        // after trimming, so "abcd" fails and "abcde" passes.
        if (login.isEmpty()) {
            valid = false;
            loginUnderline.setEnabled(false);
            loginError.setText(getContext().getString(R.string.signup_error_login_empty));
            loginError.setVisibility(View.VISIBLE);
            mLoginText.requestFocus();
        } else if (!ru.calvovel.android.utils.TextUtils.isEmailValid(login)) {
            valid = false;
            loginUnderline.setEnabled(false);
            loginError.setText(getContext().getString(R.string.signup_error_login_not_email));
            loginError.setVisibility(View.VISIBLE);
            mLoginText.requestFocus();
        } else if (password.isEmpty()) {
            valid = false;
            passwordUnderline.setEnabled(false);
            passwordError.setText(getContext().getString(R.string.signup_error_password_no));
            passwordError.setVisibility(View.VISIBLE);
            mPasswordText.requestFocus();
        } else if (password.length() < 5) {
            valid = false;
            passwordUnderline.setEnabled(false);
            passwordError.setText(getContext().getString(R.string.signup_error_password_short));
            passwordError.setVisibility(View.VISIBLE);
            mPasswordText.requestFocus();
        }

        if (!valid) {
            return;
        }

        // inProgress is set with the request, so a state save during registration restores the
        // progress indicator.
        showProgress();
        UiUtilsKt.hideKeyBoard(getContext(), mLoginText);
        inProgress = true;
        AccountManager.getInstance().registerAutoUserFromDialog(login, password, "AUTO_USER_SIGN_UP_MAIN_DIALOG");
        startedByUser = true;
    }

    @Override
    public void userDidLogout(User loginUser) {

    }

    @Override
    public void didFailToLogin(final String simpleLogin, final int code, final String message) {
        // Waits 300 ms on RxJava's computation scheduler, then moves to the main thread, where the
        // first subscriber gets the error code and message. The second subscriber handles an error
        // in the stream itself.
        Observable.just(message)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DidFailToLoginSubscriber(this, code, message),
                        new DidFailToLoginErrorSubscriber(this, message, code));
    }

    @Override
    public void dismiss() {
        Analytics.INSTANCE.getAppAnalytics().removeActionFromDialog();
        // Closing before registrationCompleted is set counts as a cancel in analytics.
        if(!registrationCompleted)
            Analytics.INSTANCE.getAppAnalytics().trackRegistrationDialog("cancel");
        super.dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_register;
    }

    @Override
    public Bundle getCurrentState() {
        Bundle data = new Bundle();
        data.putString("dialogType", "registration_with");
        // Uses the same keys init reads, so passing this bundle to the Builder rebuilds the dialog
        // with both fields, the progress state and the back target.
        data.putString("dialog_previuos_tag", mPreviousDialog);
        data.putBoolean("in_progress", inProgress);
        data.putString("user-login", mLoginText.getText().toString());
        data.putString("user-password", mPasswordText.getText().toString());
        return data;
    }

    @Override
    public String getScreenName() {
        return "REGISTER DIALOG";
    }

    @Override
    public void userDidLogin() {
        // Same 300 ms delay and main-thread switch as the failure path before the success
        // subscriber runs.
        Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserLoginSuccessSubscriber(this), new UserLoginErrorSubscriber(this));
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.back_arrow:
                navigateToPreviousDialog();
                break;
            case R.id.sign_up_btn:
                attemptRegistration();
                break;
        }
    }

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {
        public Builder() {
        }

        @Override
        public BaseDialogFragment build() {
            Bundle mState = this.mState;
            RegisterDialog res = new RegisterDialog();
            // With no state, the dialog gets no arguments and init skips all restored fields.
            if (mState != null) {
                res.setArguments(mState);
            }
            return res;
        }
    }
}
