/*
 * Shows a dialog that asks the reader to register by email, prefilled from the "user-login"
 * argument, and reacts to the sign-up result through the auth provider's delegate callbacks. init
 * wires the views, the countdown close button, the sign-up listener and a terms link, and then
 * registers the dialog as a delegate; onDestroyView unregisters it. userDidLogin opens the
 * registration success dialog with the entered email. didFailToLogin either shows an error in
 * place or dismisses the dialog and opens the auth screen for an existing account. In read-free
 * mode the title is hidden, the close button counts down and a custom key listener is installed.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.advertising.CloseTimeoutButton;
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario;
import ru.calvovel.android.checkout.presentation.view.CloseClickListener;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.LTDialogManager;

import listeners.SignUpClickListener;

public class AutoUserReaderDialog extends BaseDialogFragment implements UserAuthDelegate {

    public final static String AUTO_USER_READER_DIALOG_EXTRA = "auto_user_reader_dialog";

    /**
     * Countdown used when nothing is stored under the preference key read in init.
     */
    public final static int STEP_BY_DEFAULT = 5;
    /**
     * Upper bound on the countdown: a larger stored value is clamped, so a stored 45 yields 30.
     */
    public final static int MAX_EMAIL_COUNTDOWN = 30;

    @Nullable
    public Button saveButton;
    @Nullable
    public EditText emailInput;
    @Nullable
    public TextView loginErrorText;
    @Nullable
    public RelativeLayout loginErrorView;
    public View loginUnderline;
    public final AppConfigurationProvider appConfigurationProvider;
    public final AppConfiguration appConfiguration;
    public final AccountDependencyProvider accountDependencyProvider;
    public final AuthProvider authProvider;
    /**
     * Koin resolves this only on first access to the Lazy, unlike the dependencies the constructor
     * fetches eagerly.
     */
    public final Lazy<RegisterUserFromAutoregScenario> registerUserFromAutoregScenario = KoinJavaComponent.inject(RegisterUserFromAutoregScenario.class);

    /**
     * Fetches dependencies from Koin at construction, so the Koin container must already be
     * started. appConfiguration is read once here and is not refreshed later.
     */
    public AutoUserReaderDialog() {
        appConfigurationProvider = KoinJavaComponent.get(AppConfigurationProvider.class);
        appConfiguration = appConfigurationProvider.getAppConfiguration();
        accountDependencyProvider = KoinJavaComponent.get(AccountDependencyProvider.class);
        authProvider = KoinJavaComponent.get(AuthProvider.class);
        setPriority(30);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        saveButton = getView().findViewById(R.id.button_save);
        emailInput = getView().findViewById(R.id.email_setter);
        loginUnderline = getView().findViewById(R.id.login_underline);
        loginErrorText = getView().findViewById(R.id.login_error);
        CloseTimeoutButton dismissBtn = getView().findViewById(R.id.dismiss_btn);
        dismissBtn.getBtnClose().setImageResource(R.drawable.ic_ab_close);
        dismissBtn.getTvLeftTime().setTextColor(ExtensionsKt.resolveColorInt(getContext(), R.attr.colorContentPrimary));
        loginErrorView = getView().findViewById(R.id.login_error_view);

        // Without arguments the email field stays empty; with arguments but no "user-login" key,
        // getString yields null.
        if (getArguments() != null) {
            String email = getArguments().getString("user-login");
            emailInput.setText(email);
        }

        dismissBtn.setOnClickListener(new CloseClickListener(2, this, dismissBtn));
        // In read-free mode the countdown is min(30, the stored value, or 5 if none is stored). An
        // absent preference gives 5, a stored 12 gives 12 and a stored 45 gives 30.
        if (appConfiguration.isReadFree()) {
            dismissBtn.setCountdownForDialog(
                    Math.min(MAX_EMAIL_COUNTDOWN, LTPreferences.getInstance().getInt(
                            "ru.calvovel.android.reader.ui.AutoUserReaderDialog.PREV_VALUE", STEP_BY_DEFAULT)));
            getView().findViewById(R.id.tv_auto_user_reg_title).setVisibility(View.GONE);
        }

        saveButton.setOnClickListener(new SignUpClickListener(this, 7));

        TextView termsTextView = getView().findViewById(R.id.terms);
        String termsPart1 = getContext().getResources().getString(R.string.autoreg_reader_signup_terms);
        String termsPart2 = getContext().getResources().getString(R.string.autoreg_signup_terms2);
        // Only the second part becomes a link. start is the total length minus the length of
        // part2: with a 10-character part1 and a 6-character part2, the total is 17, start is 11
        // and finish is 17, which covers exactly part2 and not the space.
        String terms = termsPart1 + ' ' + termsPart2;
        SpannableString spannableString = new SpannableString(terms);
        ClickableSpan clickableSpan = new TermsClickableSpan(AutoUserReaderDialog.this);
        int start = terms.length() - termsPart2.length();
        int finish = terms.length();
        spannableString.setSpan(clickableSpan, start, finish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(), R.color.dialog_autoreg_term));
        spannableString.setSpan(foregroundColorSpan, start, finish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsTextView.setText(spannableString);
        // LinkMovementMethod makes the ClickableSpan react to taps; without it the span would only
        // be colored.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Registered last, after all view fields are assigned, so no callback reaches this dialog
        // before init has set them; onDestroyView removes the registration.
        authProvider.addDelegate(this);
    }

    @Override
    public String getScreenName() {
        return "SIGN UP IN READER DIALOG";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_auto_reg_reader;
    }

    @Override
    public void didFailToLogin(String userLogin, int errorCode, String errorMessage) {
        // Results that arrive while the dialog is not shown are ignored.
        if (!mIsShown) return;

        saveButton.setText(R.string.autoreg_reader_signup_btn);
        loginUnderline.setEnabled(false);
        emailInput.requestFocus();

        hideProgress();

        // Dispatches on the server's message text first. An existing login or email dismisses this
        // dialog and opens the auth screen in password mode with the same login. errorCode 400
        // with any other message takes the same path.
        switch (errorMessage) {
            case "invalid time (lag over 10 min)":
                showErrorTextMessage(R.string.signup_error_wrong_time_or_date);
                break;
            case "login already exists":
            case "email already exists":
                dismiss();
                showErrorTextMessage(R.string.signup_error_login_exists);
                accountDependencyProvider.showAuth(
                        SourceInternal.Unknown.INSTANCE,
                        userLogin,
                        null,
                        AuthDefaultState.Password.INSTANCE,
                        false);
                break;
            default:
                if (errorCode == 400) {
                    dismiss();
                    showErrorTextMessage(R.string.signup_error_login_exists);
                    accountDependencyProvider.showAuth(
                            SourceInternal.Unknown.INSTANCE,
                            userLogin,
                            null,
                            AuthDefaultState.Password.INSTANCE,
                            false);
                } else {
                    // For other codes, 200004 shows the connection-failure string alone, while any
                    // other code appends the raw errorMessage to the generic sign-up error.
                    String errTxt;
                    if (errorCode == 200004)
                        errTxt = getContext().getString(R.string.catalit_failed_connection);
                    else
                        errTxt = getContext().getString(R.string.signup_error_unknown_reg) + errorMessage;

                    showErrorTextMessage(errTxt);
                }
                break;
        }
    }

    @Override
    public void userDidLogin() {
        if (!mIsShown) return;

        hideProgress();
        // The success dialog receives the typed email and the registration-without-password flag;
        // this dialog is dismissed only after showDialog is called.
        Bundle state = new Bundle();
        state.putBoolean("dialog_registration_with_out_pass", true);
        state.putString("user-login", emailInput.getText().toString());
        LTDialogManager.getInstance().showDialog(RegistrationSuccessDialog.newBuilder()
                .setState(state)
                .build());
        dismiss();
    }

    @Override
    public void userDidLogout(@Nullable User user) {

    }

    @Override
    public void onDestroyView() {
        // Undoes addDelegate from init before the views are destroyed, so the provider no longer
        // calls into this dialog.
        authProvider.removeDelegate(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        LitresApp activity = LitresApp.getInstance();
        // When the current activity is not MainActivity, or there is none, this branch runs; the
        // null check skips the case with no activity, and otherwise the immersive and
        // hide-navigation flags are set again on its window.
        if (!(LitresApp.getInstance().getCurrentActivity() instanceof MainActivity)) {
            Activity act = activity.getCurrentActivity();
            if (act != null) {
                act.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The key listener is set on each resume, only in read-free mode and only if the dialog
        // exists.
        if (appConfiguration.isReadFree()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.setOnKeyListener(new BackKeyListener());
            }
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {
        @Override
        public BaseDialogFragment build() {
            // The builder's accumulated state becomes the fragment arguments, which init reads for
            // "user-login"; a null state leaves the email field empty.
            Bundle state = mState;

            AutoUserReaderDialog dialog = new AutoUserReaderDialog();
            dialog.setArguments(state);
            return dialog;
        }
    }
}
