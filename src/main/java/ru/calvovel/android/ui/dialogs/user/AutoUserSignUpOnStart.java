/*
 * Shows the auto-user registration dialog at app start. The user enters an email, which is checked
 * locally and then passed to the auto-registration scenario with a source tag. Other buttons hand
 * off to the login or social-network auth screens, or close the dialog. The dialog subscribes to
 * auth events in init and unsubscribes in onDestroyView; a login while it is shown opens a success
 * dialog carrying the email and then dismisses this one. show refuses to appear for users who are
 * not auto users.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AutoUserSignUpFlow;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.utils.TextUtils;

public class AutoUserSignUpOnStart extends BaseAuthFlowDialog implements UserAuthDelegate, View.OnClickListener {

    public static final String DIALOG_REGISTER_ON_START = "dialog_register_on_start";

    public TextView errorText;
    public EditText emailInput;
    public Button registerButton;
    public RelativeLayout errorContainer;

    /**
     * Unlike the lazy injections below, the configuration provider is resolved eagerly when the
     * dialog object is constructed.
     */
    public final AppConfigurationProvider appConfigProvider = KoinJavaComponent.<AppConfigurationProvider>get(AppConfigurationProvider.class);
    public final Lazy<ShowDialogUseCase> showDialogUseCase = KoinJavaComponent.inject(ShowDialogUseCase.class);
    public final Lazy<RegisterUserFromAutoregScenario> registerUserScenario = KoinJavaComponent.inject(RegisterUserFromAutoregScenario.class);


    public AutoUserSignUpOnStart() {
        setPriority(30);
    }

    /**
     * Returns a new bundle that holds only the dialog type, not the entered email.
     */
    @Override
    public Bundle getCurrentState() {
        Bundle state = new Bundle();
        state.putString("dialogType", "autouser_register_on_start");
        return state;
    }

    @Override
    public String getScreenName() {
        return "SIGN UP ON START DIALOG";
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Every view comes from getView, so init must run after the layout is inflated; it does
        // not call a superclass init.
        registerButton = getView().findViewById(R.id.auto_user_dialog_btn_reg);
        final View btnOpenLoginScreen = getView().findViewById(R.id.auto_user_open_login);
        emailInput = getView().findViewById(R.id.email_setter);
        mLoginUnderLine = getView().findViewById(R.id.login_underline);
        errorText = getView().findViewById(R.id.login_error);
        TextView dismissButton = getView().findViewById(R.id.auto_user_dialog_dismiss);
        errorContainer = getView().findViewById(R.id.login_error_view);
        final View socNetLogin = getView().findViewById(R.id.button_soc_net_login);

        // A user-login argument prefills the email field; without arguments the field keeps its
        // layout text.
        if (getArguments() != null) {
            String login = getArguments().getString("user-login");
            emailInput.setText(login);
        }

        // This fragment handles clicks for all four buttons through onClick, which switches on the
        // view id.
        socNetLogin.setOnClickListener(this);
        btnOpenLoginScreen.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        TextView dialogTerms = getView().findViewById(R.id.terms);
        String promoTerms1 = getContext().getResources().getString(R.string.auto_user_reg_dialog_terms);
        String promoTerms2 = getContext().getResources().getString(R.string.autoreg_signup_terms2);

        // Only promoTerms2 becomes a link, because the spans run from terms.length() minus its
        // length to the end. With a 10-character first part and a 5-character second part, the
        // 16-character text gets spans from 11 to 16.
        String terms = promoTerms1 + " " + promoTerms2;

        SpannableString spannableString = new SpannableString(terms);
        ClickableSpan clickableSpan = new TermsClickableSpan(this);

        spannableString.setSpan(clickableSpan, terms.length() - promoTerms2.length(),
                terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dialog_autoreg_term)), terms.length() - promoTerms2.length(),
                terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        dialogTerms.setText(spannableString);
        // LinkMovementMethod routes taps on the text to the clickable span; without it the link
        // would not respond.
        dialogTerms.setMovementMethod(LinkMovementMethod.getInstance());

        // Registers for auth callbacks so userDidLogin reaches this dialog; onDestroyView removes
        // the delegate again.
        authProvider.addDelegate(this);

        // When the configuration marks reading as free, the fragment-access and discount
        // descriptions are hidden.
        if(appConfigProvider.getAppConfiguration().isReadFree()){
            getView().findViewById(R.id.tv_access_all_fragments_description_auto_reg_dialog).setVisibility(View.GONE);
            getView().findViewById(R.id.tv_discount_description_auto_reg_dialog).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("user-login", emailInput.getText().toString());
        switch (v.getId()) {
            // Both auth hand-offs dismiss first and pass the typed email to the auth screen. They
            // differ only in the default state: the login form or social-network login.
            case R.id.auto_user_open_login:
                dismiss();
                accountDependencyProvider.showAuth(SourceInternal.Unknown.INSTANCE, emailInput.getText().toString(),
                        null, AuthDefaultState.Login.INSTANCE, true);
                break;
            case R.id.button_soc_net_login:
                dismiss();
                accountDependencyProvider.showAuth(SourceInternal.Unknown.INSTANCE, emailInput.getText().toString(),
                        null, AuthDefaultState.SocNet.INSTANCE, true);
                break;
            case R.id.auto_user_dialog_dismiss:
                // Closing is logged to app analytics before the dialog is dismissed.
                Analytics.INSTANCE.getAppAnalytics().trackEvent("Account_and_my_books", "Close", "registered via AUTO_USER_SIGN_UP_ON_START");
                dismiss();
                break;
            case R.id.auto_user_dialog_btn_reg:
                String enteredEmail = emailInput.getText().toString();
                // On a valid email, focus, error state and keyboard are cleared and progress is
                // shown before registration starts. The result arrives later through userDidLogin,
                // which hides the progress. An invalid email only shows the error text and
                // disables the underline, so nothing is sent.
                if (TextUtils.isEmailValid(enteredEmail)) {
                    emailInput.clearFocus();
                    mLoginUnderLine.setEnabled(true);
                    errorContainer.setVisibility(View.GONE);
                    showProgress();
                    UiUtilsKt.hideKeyBoard(getContext(), emailInput);
                    registerUserScenario.getValue().invokeLaunch(enteredEmail, "AUTO_USER_SIGN_UP_ON_START");
                } else {
                    mLoginUnderLine.setEnabled(false);
                    errorText.setText(R.string.autoreg_signup_email_error);
                    errorContainer.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_auto_user_reg_on_start;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the delegate here keeps auth events from reaching a dialog whose views are
        // gone.
        authProvider.removeDelegate(this);
    }

    @Override
    public void show() {
        // A user who is not an auto user never sees the dialog; the dialog manager is told it
        // closed instead.
        if (!accountProvider.getUser().isAutoUser()) {
            LTDialogManager.getInstance().onDialogClose();
            return;
        }
        super.show();
    }

    @Override
    public void userDidLogin() {
        // Login events that arrive while the dialog is not shown are ignored.
        if (!mIsShown) return;
        hideProgress();
        Bundle params = new Bundle();
        // The success dialog gets the typed email and a flag for registration without a password,
        // and then this dialog dismisses itself.
        params.putBoolean("dialog_registration_with_out_pass", true);
        params.putString("user-login", emailInput.getText().toString());
        showDialogUseCase.getValue().invoke(new AutoUserSignUpFlow.AutoUserSignUpOnStartSuccessDialog(params));
        dismiss();
    }

    @Override
    public void userDidLogout(@Nullable User loginUser) {

    }

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {

        public Builder() {
            super();
        }

        @Override
        public BaseDialogFragment build() {
            Bundle resultBundle = mState;
            AutoUserSignUpOnStart dialog = new AutoUserSignUpOnStart();
            // A null state leaves the dialog without arguments, and init then skips the prefill.
            if (resultBundle != null) {
                dialog.setArguments(resultBundle);
            }
            return dialog;
        }
    }

}
