/*
 * Shows a sign-in screen with login and password fields and reacts to the outcome through the
 * UserAuthDelegate callbacks. onCreate wires the views and registers the activity with the
 * AuthProvider; onDestroy removes it again. If a login is already running, onCreate mirrors that
 * state on screen. attemptLogin checks the two fields and passes them to the login scenario.
 * userDidLogin opens MainActivity as a new task, while didFailToLogin restores the form and
 * chooses a toast or dialog from the error code and message. onResume shows a PIN login dialog
 * when a PIN redirect is pending and no login is running.
 */
package ru.calvovel.android.ui.activities;

import listeners.ForgetPasswordClickListener;
import listeners.PasswordHideClickListener;
import signinlisteners.SignInClickListener;
import visibilitylisteners.PasswordVisibilityClickListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Lazy;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.di.DiInitializer;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.ui.dialogs.IncorrectAppLoginDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.LoginNotAllowedDialog;
import ru.calvovel.android.ui.dialogs.user.PinLoginDialog;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.redirect.RedirectHelper;

public class SchoolLoginActivity extends BaseDialogActivity implements UserAuthDelegate, BaseFragment.OnButtonBackClicked {

    public static final int INITIAL_STATE = 0;

    /**
     * Set to true when a login request is sent and back to false in didFailToLogin. It is separate
     * from authProvider.isLoginInProgress(), which drives the screen state in onCreate and
     * onResume.
     */
    public boolean loginInProgress = false;

    /**
     * The inject fields resolve their dependency on the first getValue(). The get fields below
     * resolve while the activity is being constructed.
     */
    public final Lazy<Logger> loggerLazy = KoinJavaComponent.inject(Logger.class);
    public final Lazy<AuthUsingLoginScenario> authUsingLoginScenarioLazy = KoinJavaComponent.inject(AuthUsingLoginScenario.class);
    public final AuthProvider authProvider = KoinJavaComponent.get(AuthProvider.class);
    public final AccountDependencyProvider accountDependencyProvider = KoinJavaComponent.get(AccountDependencyProvider.class);
    @NonNull
    public final Lazy<DiInitializer> diInitializerLazy = KoinJavaComponent.inject(DiInitializer.class);

    // UI references.
    public EditText loginField;
    public EditText passwordField;
    public View loginUnderline;
    public View passwordUnderline;
    public TextView loginErrorView;
    public TextView passwordErrorView;
    public ImageView passwordHideIcon;
    public Button signInButton;
    public MaterialProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any lazy dependency is read in this method.
        diInitializerLazy.getValue().initDi(getClass());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_login_fragment);

        // From here until onDestroy, the provider can call userDidLogin and didFailToLogin on this
        // activity.
        authProvider.addDelegate(this);

        loginField = findViewById(R.id.login);

        passwordField = findViewById(R.id.password);

        loginUnderline = findViewById(R.id.login_underline);
        passwordUnderline = findViewById(R.id.password_underline);
        passwordHideIcon = findViewById(R.id.login_password_hide);

        signInButton = findViewById(R.id.sign_in_btn);
        progressBar = findViewById(R.id.login_progress);

        loginErrorView = findViewById(R.id.login_error);
        passwordErrorView = findViewById(R.id.password_error);

        TextView forgetPasswordView = findViewById(R.id.tv_forget_password);
        forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this, 2));

        Button signupView = findViewById(R.id.sign_up_btn);

        // If a login started earlier is still running, for example after the activity is
        // recreated, the spinner replaces the button label so the screen matches that state.
        if (authProvider.isLoginInProgress()) {
            signInButton.setText("");
            progressBar.setVisibility(View.VISIBLE);
        } else {
            signInButton.setText(R.string.signup_btn_login);
            progressBar.setVisibility(View.GONE);
        }

        loginField.setOnFocusChangeListener(new LoginFocusChangeListener(this));

        loginField.addTextChangedListener(new LoginTextWatcher(this));

        passwordField.setOnFocusChangeListener(new PasswordFocusChangeListener(this));

        passwordField.addTextChangedListener(new PasswordTextWatcher(this));

        passwordHideIcon.setOnClickListener(new PasswordVisibilityClickListener(this, 4));

        // Writes the existing password back into the field and puts the cursor at its end.
        if (passwordField.getText() != null && passwordField.getText().length() > 0) {
            passwordField.setText(passwordField.getText());
            passwordField.setSelection(passwordField.getText().length());
        }

        passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));
        passwordHideIcon.setOnClickListener(new PasswordHideClickListener(this, 4));
        signInButton.setOnClickListener(new SignInClickListener(this, 1));
        signupView.setOnClickListener(new SignUpClickListener());

        // Phones are locked to portrait; tablets keep their default orientation.
        if (!Utils.isTablet(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onFragmentBackButtonClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        authProvider.removeDelegate(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The PIN dialog appears only when no login is running and the pending redirect is a PIN
        // login. Any other redirect is ignored here.
        if (!authProvider.isLoginInProgress()) {
            if (RedirectHelper.getInstance().hasRedirect()) {
                if (RedirectHelper.getInstance().isPinLogin()) {
                    loggerLazy.getValue().d("start redirect fragment from receiver");
                    LTDialogManager.getInstance().showDialog(PinLoginDialog.newBuilder().build());
                }
            }
        }
    }

    /**
     * Attempts to sign in with the entered login and password.
     * If a field is empty, an error is shown and no login attempt is made.
     */
    public final void attemptLogin() {
        // Clear focus from text fields and make them non-focusable
        loginField.clearFocus();

        passwordField.clearFocus();

        // Both fields stay non-focusable while a request is running. Each failing branch below,
        // and didFailToLogin, makes them focusable again by touch.
        loginField.setFocusable(false);
        passwordField.setFocusable(false);

        String login = loginField.getText().toString();
        String password = passwordField.getText().toString();

        // The login field is checked first, so when both fields are empty only the login error is
        // shown.
        if (login.isEmpty()) {
            loginField.setFocusableInTouchMode(true);
            passwordField.setFocusableInTouchMode(true);
            loginUnderline.setEnabled(false);
            loginErrorView.setText(getString(R.string.signup_school_error_login_empty));
            loginErrorView.setVisibility(View.VISIBLE);
            loginField.requestFocus();
        } else if (password.isEmpty()) {
            loginField.setFocusableInTouchMode(true);
            passwordField.setFocusableInTouchMode(true);
            passwordUnderline.setEnabled(false);
            passwordErrorView.setText(getString(R.string.signup_error_password_no));
            passwordErrorView.setVisibility(View.VISIBLE);
            passwordField.requestFocus();
        } else {
            // The button text is cleared and the spinner shown until didFailToLogin restores them.
            // On success the screen is replaced instead.
            loginInProgress = true;
            signInButton.setText("");
            progressBar.setVisibility(View.VISIBLE);
            UiUtilsKt.hideKeyBoard(this, loginField);
            // The outcome is handled in the UserAuthDelegate callbacks below.
            authUsingLoginScenarioLazy.getValue().invokeJava(login, password);
        }
    }

    @Override
    public void userDidLogin() {
        getIntent();
        Intent homeIntent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so Back from MainActivity
        // does not return to this screen.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(homeIntent);
    }

    @Override
    public void userDidLogout(@NonNull User newUser, @Nullable User previousUser) {
    }

    @Override
    public void didFailToLogin(String email, int errorCode, String message) {
        // A null message would make the string switch below throw a NullPointerException, so it is
        // replaced with an empty string that falls through to the default branch.
        if (message == null) {
            message = "";
        }

            // Every failure restores the button, hides the spinner and makes the fields editable
            // again, before the specific error is shown.
            signInButton.setText(R.string.signup_btn_login);
            progressBar.setVisibility(View.GONE);
            loginField.setFocusableInTouchMode(true);
            passwordField.setFocusableInTouchMode(true);
            loginInProgress = false;

            // This code is checked before the message text and returns early, so the read-type
            // IncorrectAppLoginDialog is shown whatever the message says.
            if (errorCode == 199_998) {
                LTDialogManager.getInstance()
                        .showDialog(IncorrectAppLoginDialog.newBuilder()
                                .setType(IncorrectAppLoginDialog.Type.READ)
                                .build());
                return;
            }

            // The message must match these server texts exactly. For example, "Incorrect login or
            // passwd" with a capital letter falls to the default branch. The three matched cases
            // ignore errorCode.
            switch (message) {
                case "incorrect login or passwd": {
                    loginField.requestFocus();
                    Toast.makeText(this, R.string.signup_error_wrong_login_or_password, Toast.LENGTH_LONG).show();
                    break;
                }
                case "invalid time (lag over 10 min)": {
                    loginField.requestFocus();
                    Toast.makeText(this, R.string.signup_error_wrong_time_or_date, Toast.LENGTH_LONG).show();
                    break;
                }
                case "biblio user is blocked": {
                    loginField.requestFocus();
                    Toast.makeText(this, R.string.library_blocked_without_time, Toast.LENGTH_LONG).show();
                    break;
                }
                default: {
                    // For messages that match none of the cases, errorCode decides the reply:
                    // 200004 shows the connection-failure toast, 101059 shows the library-user
                    // LoginNotAllowedDialog, and any other code shows the generic login error.
                    if (errorCode == 200004) {
                        Toast.makeText(this, getString(R.string.catalit_failed_connection), Toast.LENGTH_LONG).show();
                    } else if (errorCode == 101_059) {
                        LTDialogManager.getInstance()
                                .showDialog(LoginNotAllowedDialog.newBuilder().setIsLibraryMan().build());
                    } else {
                        Toast.makeText(this, getString(R.string.signup_error_unknown_login), Toast.LENGTH_LONG).show();
                    }
                }
            }

    }

}
