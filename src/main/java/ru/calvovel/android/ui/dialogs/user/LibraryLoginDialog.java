/*
 * Shows a login and password form for library accounts, checks the input locally and passes valid
 * input to the injected login scenario. Results come back through the auth-provider delegate
 * callbacks userDidLogin and didFailToLogin. The inProgress flag blocks clicks and back navigation
 * while a request is pending. startedByUser marks that a result belongs to a request this dialog
 * started, so callbacks act only when both it and mIsShown are set. getCurrentState packs the
 * progress flag and typed text under the argument keys that init reads back, so a rebuilt dialog
 * resumes with the same text and spinner.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.i_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.LoginNotAllowedDialog;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.redirect.RedirectHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LibraryLoginDialog extends BaseAuthFlowDialog implements View.OnClickListener {
    /**
     * Set true when a request is submitted or restored from arguments, and reset to false in
     * showLoginError; while true, onClick and backButtonAction return early.
     */
    public boolean inProgress = false;

    public ImageView passwordHideButton;

    public TextView loginErrorText;
    public TextView passwordErrorText;

    public View loginUnderline;
    public View passwordUnderline;
    public Button signInButton;

    /**
     * Filled from the "user-login" and "user-password" arguments, which getCurrentState writes
     * only when the fields are non-empty.
     */
    public String initialLogin;
    public String initialPassword;

    /**
     * Resolved through Koin on first getValue(), which happens only in submitLogin.
     */
    public final Lazy< AuthUsingLoginScenario > authUsingLoginScenario = KoinJavaComponent.inject(AuthUsingLoginScenario.class);

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_library_login;
    }

    @Override
    public String getScreenName() {
        return "LIBRARY LOGIN DIALOG";
    }

    @Override
    public void backButtonAction() {
        // Back is ignored while a request is pending, so the dialog stays open until a result
        // callback handles it.
        if (inProgress) {
            return;
        }

        // Leaving the dialog while a redirect is pending tells the redirect helper to stop with an
        // error before the dialog closes.
        if (RedirectHelper.getInstance().hasRedirect()) {
            RedirectHelper.getInstance().stopOnError();
        }

        super.backButtonAction();
    }

    /**
     * Both fields are made non-focusable before checking. Each error branch restores touch-mode
     * focusability, and the submit branch leaves them locked while the request runs. Example:
     * login "  bob " with an empty password writes "bob" back to the field and then shows the
     * empty-password error.
     */
    public final void submitLogin() {
        mLoginText.clearFocus();
        mPasswordText.clearFocus();

        mLoginText.setFocusable(false);
        mPasswordText.setFocusable(false);

        String login = mLoginText.getText().toString();
        String password = mPasswordText.getText().toString();

        // A login made only of spaces trims to "" and falls into the empty-login error below.
        if (!TextUtils.isEmpty(login)) {
            login = login.trim();
            mLoginText.setText(login);
        }

        if (login.isEmpty()) {
            mLoginText.setFocusableInTouchMode(true);
            mPasswordText.setFocusableInTouchMode(true);

            loginUnderline.setEnabled(false);

            loginErrorText.setText(getContext().getString(R.string.signup_library_error_login_empty));
            loginErrorText.setVisibility(View.VISIBLE);
            mLoginText.requestFocus();
            if(getContext() != null){
                UiUtils.showKeyBoard(getContext());
            }
        } else if (password.isEmpty()) {
            mLoginText.setFocusableInTouchMode(true);
            mPasswordText.setFocusableInTouchMode(true);

            passwordUnderline.setEnabled(false);

            passwordErrorText.setText(getContext().getString(R.string.signup_error_password_no));
            passwordErrorText.setVisibility(View.VISIBLE);
            mPasswordText.requestFocus();
        } else {
            // The spinner and the locked state last until showLoginError resets them or
            // userDidLogin dismisses the dialog.
            inProgress = true;
            showProgress();
            UiUtilsKt.hideKeyBoard(getContext(), mLoginText);
            authUsingLoginScenario.getValue().invokeJava(login, password, true);
            startedByUser = true;
        }
    }

    /**
     * Arguments are read before the views are bound. A restored "in_progress" also sets
     * startedByUser, so a result that arrives after re-creation is still handled.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        if (getArguments() != null) {
            inProgress = getArguments().getBoolean("in_progress", false);
            if (inProgress) {
                startedByUser = true;
            }
            initialLogin = getArguments().getString("user-login");
            initialPassword = getArguments().getString("user-password");
        }

        mLoginText = getView().findViewById(R.id.login);
        loginUnderline = getView().findViewById(R.id.login_underline);
        loginErrorText = getView().findViewById(R.id.login_error);
        signInButton = getView().findViewById(R.id.sign_in_btn);
        mPasswordText = getView().findViewById(R.id.password);
        passwordUnderline = getView().findViewById(R.id.password_underline);
        passwordErrorText = getView().findViewById(R.id.password_error);
        passwordHideButton = getView().findViewById(R.id.login_password_hide);

        // The watcher is attached before the restored login is set, so it also sees that text. The
        // cursor is then moved to the end.
        mLoginText.addTextChangedListener(new LoginTextWatcher(this));
        if (initialLogin != null && !initialLogin.isEmpty()) {
            mLoginText.setText(initialLogin);
            mLoginText.setSelection(mLoginText.getText().length());
        }

        mPasswordText.addTextChangedListener(new PasswordTextWatcher(this));
        passwordHideButton.setOnClickListener(new PasswordVisibilityClickListener(this));
        if (initialPassword != null && !initialPassword.isEmpty()) {
            mPasswordText.setText(initialPassword);
            mPasswordText.setSelection(mPasswordText.getText().length());
        }

        mPasswordText.setOnEditorActionListener(new CommonErrorStateUpdateScope(this));

        // Matches the spinner to the restored progress state.
        if (inProgress) {
            showProgress();
        } else {
            hideProgress();
        }

        // Registers this dialog so the login, failure and logout callbacks reach it.
        authProvider.addDelegate(this);
        signInButton.setOnClickListener(this);

        final View backButton = getView().findViewById(R.id.back_arrow);
        backButton.setOnClickListener(this);

        if(getContext() != null){
            UiUtils.showKeyBoard(getContext());
        }
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the sign-in button do nothing while a request is pending.
        if (inProgress) {
            return;
        }

        final int id = v.getId();
        if (id == R.id.back_arrow) {
            // The back arrow calls dismiss directly, so it skips the redirect handling in
            // backButtonAction.
            dismiss();
        } else if (id == R.id.sign_in_btn) {
            submitLogin();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mLoginText is still null if the dialog pauses before init binds it.
        if(getContext() != null && mLoginText != null) {
            UiUtilsKt.hideKeyBoard(getContext(), mLoginText);
        }
    }

    @Override
    public void userDidLogin() {
        // Waits 300 ms, then runs on the main thread, and closes only if the dialog is shown and
        // started the login. The error path passes code 0 and no reason, so showLoginError takes
        // the code switch's default branch, records a non-fatal and shows the unknown-code text
        // ending in 0.
        Observable.just("")
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    if (mIsShown && startedByUser) {
                        startedByUser = false;
                        hideProgress();
                        dismiss();
                    }
                }, throwable -> {
                    if (mIsShown && startedByUser) {
                        showLoginError(0, throwable != null ? throwable.getMessage() : "", null);
                    }
                });
    }

    @Override
    public void didFailToLogin(String login, int errorCode, String errorMessage) {
        // The error message is emitted and passed on as the reason as well. A non-empty message
        // therefore selects the reason switch and the code only matters there in its default case.
        // Example: code 200004 with message "incorrect login or passwd" shows the wrong-login
        // text, not the connection text.
        Observable.just(errorMessage)
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> showLoginError(errorCode, errorMessage, obj),
                        throwable -> showLoginError(errorCode, errorMessage, null));
    }

    // The reason text, when present, selects the message; otherwise the error code does.
    public void showLoginError(int code, String message, String reason) {
        // Clearing startedByUser here means a second result for the same request is ignored.
        // errorState keeps the last code and message.
        if (mIsShown && startedByUser) {
            errorState.code = code;
            errorState.message = message;
            startedByUser = false;
            hideProgress();

            mLoginText.setFocusableInTouchMode(true);
            mPasswordText.setFocusableInTouchMode(true);

            inProgress = false;

            // Known reason strings must match exactly. Any other non-empty reason falls to the
            // default case.
            if (reason != null && !reason.isEmpty()) {
                switch (reason) {
                    case "incorrect login or passwd": {
                        passwordUnderline.setEnabled(false);
                        loginUnderline.setEnabled(false);
                        mLoginText.requestFocus();
                        if(getContext() != null){
                            UiUtils.showKeyBoard(getContext());
                        }
                        showErrorTextMessage(R.string.signup_error_wrong_login_or_password);
                        break;
                    }
                    // This reason opens a separate not-allowed dialog in its library variant and
                    // closes this one.
                    case "cannot unite librarians": {
                        LTDialogManager.getInstance().showDialog(
                                LoginNotAllowedDialog.newBuilder()
                                        .setIsLibraryMan()
                                        .build()
                        );
                        dismiss();
                        break;
                    }
                    case "invalid time (lag over 10 min)": {
                        mLoginText.requestFocus();
                        if(getContext() != null){
                            UiUtils.showKeyBoard(getContext());
                        }
                        showErrorTextMessage(R.string.signup_error_wrong_time_or_date);
                        break;
                    }
                    default: {
                        // For unknown reasons, code 200004 still selects the connection message.
                        // Any other code appends the raw reason to the unknown-login text.
                        if (code == 200004) {
                            showErrorTextMessage(getString(R.string.catalit_failed_connection));
                        } else {
                            showErrorTextMessage(getString(R.string.signup_error_unknown_login) + " " + reason);
                        }
                    }
                }
            } else {
                // Used when no reason text is available: code 200005 opens the school variant of
                // the not-allowed dialog, and 200004 shows the connection message.
                switch (code) {
                    case 200004: {
                        showErrorTextMessage(getString(R.string.catalit_failed_connection));
                        break;
                    }
                    case 200005: {
                        LTDialogManager.getInstance().showDialog(
                                LoginNotAllowedDialog.newBuilder()
                                        .setIsSchool()
                                        .build()
                        );
                        dismiss();
                        break;
                    }
                    // An unrecognised code is recorded in Crashlytics as a non-fatal with the code
                    // as a custom key. The user sees the unknown-login text followed by the
                    // unknown-code text and the number, for example "...0" for code 0.
                    default: {
                        FirebaseCrashlytics.getInstance().setCustomKey("info_code", code);
                        FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                        FirebaseCrashlytics.getInstance().recordException(new NullPointerException("Reason is null, errorCode unknown"));
                        final String unknownError = getString(R.string.catalit_failed_unknown_code) + code;
                        showErrorTextMessage(getString(R.string.signup_error_unknown_login) + " " + unknownError);
                    }
                }
            }
        }
    }

    @Override
    public void userDidLogout(@Nullable User user) {
        // no action
    }

    /**
     * Empty fields are left out of the Bundle, so init's null checks skip them and the fields stay
     * blank.
     */
    @Override
    public Bundle getCurrentState() {
        final Bundle args = i_2.b("dialogType", "login");

        args.putBoolean("in_progress", inProgress);
        final String login = mLoginText.getText().toString();
        final String pass = mPasswordText.getText().toString();
        if (!login.isEmpty()) {
            args.putString("user-login", login);
        }
        if (!pass.isEmpty()) {
            args.putString("user-password", pass);
        }
        return args;
    }

    public static LibraryLoginDialog.Builder newBuilder() {
        return new LibraryLoginDialog.Builder();
    }

    /**
     * Passes the state that MainBuilder collected as the new dialog's arguments.
     */
    public static class Builder extends MainBuilder {

        @Override
        public BaseDialogFragment build() {
            final Bundle mState = this.mState;
            final LibraryLoginDialog fragment = new LibraryLoginDialog();
            fragment.setArguments(mState);
            return fragment;
        }
    }
}
