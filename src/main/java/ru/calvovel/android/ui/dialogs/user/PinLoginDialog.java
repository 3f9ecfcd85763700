/*
 * A dialog step of the auth flow that collects a PIN and submits it through AuthUsingPinScenario.
 * init restores state from the arguments, wires the views and registers the dialog as a delegate
 * on authProvider, so login outcomes arrive in userDidLogin or didFailToLogin. The inProgress flag
 * is set when a PIN is submitted and cleared when an error is shown. While it is true, clicks and
 * the back action are ignored. getCurrentState writes the same keys that init reads back from the
 * arguments built by Builder.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingPinScenario;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.redirect.RedirectHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PinLoginDialog extends BaseAuthFlowDialog implements View.OnClickListener {

    public EditText pinInput;
    public Button loginButton;
    public TextView infoText;
    public TextView errorText;
    public View underlineView;
    /**
     * This flag is saved as "in_progress" and restored in init, so a recreated dialog reopens with
     * the progress UI if a request was pending.
     */
    public boolean inProgress = false;
    /**
     * Holds the text restored from the "user-login" key, which getCurrentState fills with the
     * current PIN input rather than a login name.
     */
    public String userLogin;
    public final AuthUsingPinScenario authUsingPinScenario = (AuthUsingPinScenario) KoinJavaComponent.get(AuthUsingPinScenario.class);

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void backButtonAction() {
        // While a request runs, back does nothing here. Otherwise it hides the keyboard and stops
        // any pending redirect.
        if (!inProgress) {
            UiUtilsKt.hideKeyBoard(getContext(), pinInput);
            if (RedirectHelper.getInstance().hasRedirect()) {
                RedirectHelper.getInstance().stopOnError();
            }
        }
    }

    @Override
    public void didFailToLogin(String error, final int errorCode, final String errorMessage) {
        // The result is delivered 300 ms later on the main thread. showLoginError receives
        // errorCode twice, as its own argument and as the emitted code. If the stream fails, the
        // dialog is dismissed instead.
        Observable.just(errorCode).delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                code -> showLoginError(this, errorCode, errorMessage, code),
                throwable -> dismissIfShown(this));
    }

    @Override
    public Bundle getCurrentState() {
        Bundle currentState = new Bundle();
        currentState.putString("dialogType", "login_pin");
        currentState.putBoolean("in_progress", inProgress);
        if (pinInput != null) {
            final String currentInput = pinInput.getText().toString();
            // An empty field writes no "user-login" key, so init later sees null and leaves the
            // input blank.
            if (!currentInput.isEmpty())
                currentState.putString("user-login", currentInput);
        }
        return currentState;
    }

    @Override
    public String getScreenName() {
        return "PIN LOGIN DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getArguments() != null) {
            inProgress = getArguments().getBoolean("in_progress", false);
            userLogin = getArguments().getString("user-login");
        }
        pinInput = (EditText) getView().findViewById(R.id.pin_login);
        infoText = (TextView) getView().findViewById(R.id.pin_login_info);
        underlineView = getView().findViewById(R.id.pin_login_underline);
        errorText = (TextView) getView().findViewById(R.id.pin_login_error);
        loginButton = (Button) getView().findViewById(R.id.pin_login_button);
        getView().findViewById(R.id.not_now).setOnClickListener(this);
        pinInput.setOnFocusChangeListener(new PinFocusChangeListener(this));
        pinInput.addTextChangedListener(new PinTextWatcher(this));
        if (userLogin != null && !userLogin.isEmpty()) {
            pinInput.setText(userLogin);
            pinInput.setSelection(pinInput.getText().length());
        }
        final String text = getContext().getResources().getString(R.string.signup_pin_info);

        final String phoneNumber = getContext().getString(R.string.signup_pin_info_site);
        // indexOf returns -1 when the substring is absent. For a 5-character substring, b1 = -1
        // and e1 = 4, so the b1 >= 0 test below skips the span. The b1 < e1 test fails only for an
        // empty substring.
        final int b1 = text.indexOf(phoneNumber);
        final int e1 = b1 + phoneNumber.length();

        final String myAddress = getContext().getString(R.string.signup_pin_info_sms);
        final int b2 = text.indexOf(myAddress);
        final int e2 = b2 + myAddress.length();

        final Spannable spannable = new SpannableString(text);

        final int additionalColor = ExtensionsKt.resolveColorInt(getContext(), R.attr.colorSecondary);
        if (b1 < e1 && b1 >= 0) {
            spannable.setSpan(new ForegroundColorSpan(additionalColor), b1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (b2 < e2 && b2 >= 0) {
            spannable.setSpan(new ForegroundColorSpan(additionalColor), b2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        infoText.setText(spannable);
        // The UI matches the restored flag, so a dialog recreated mid-request shows progress
        // again.
        if (inProgress) showProgress();
        else hideProgress();
        // The dialog must be registered here for userDidLogin and didFailToLogin to reach it.
        authProvider.addDelegate(this);
        loginButton.setOnClickListener(this);
        getView().findViewById(R.id.back_arrow).setOnClickListener(this);
        UiUtils.showKeyBoard(getContext());
    }

    @Override
    public void onClick(View v) {
        // All clicks are ignored while a request is in progress.
        if (!inProgress) {
            final int id = v.getId();
            if (id == R.id.pin_login_button) {
                pinInput.clearFocus();
                // Focus is dropped during submit. The empty-PIN branch and showLoginError restore
                // it with setFocusableInTouchMode.
                pinInput.setFocusable(false);
                // Dashes are removed before checking and sending, so "123-456" becomes "123456".
                final String pin = pinInput.getText().toString().replace("-", "");
                // An empty string is always shorter than 6, so this branch runs only for an empty
                // PIN. Any non-empty PIN, even "12", is submitted.
                if (pin.isEmpty() && pin.length() < 6) {
                    pinInput.setFocusableInTouchMode(true);
                    underlineView.setEnabled(false);
                    errorText.setText(getContext().getString(R.string.signup_error_login_pin_empty));
                    errorText.setVisibility(View.VISIBLE);
                    pinInput.requestFocus();
                } else {
                    inProgress = true;
                    showProgress();
                    UiUtilsKt.hideKeyBoard(getContext(), pinInput);
                    // inProgress stays true from here until showLoginError resets it.
                    authUsingPinScenario.invokeJava(pin, true);
                }
            } else if (id == R.id.not_now || id == R.id.back_arrow) {
                UiUtilsKt.hideKeyBoard(getContext(), pinInput);
                dismiss();
                if (RedirectHelper.getInstance().hasRedirect()) {
                    RedirectHelper.getInstance().stopOnError();
                }
            }
        }
    }

    @Override
    public void userDidLogin() {
        // On success the dialog closes after 300 ms on the main thread. A stream error dismisses
        // it only if it is still shown.
        Observable.just("").delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                s -> dismiss(), throwable -> dismissIfShown(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_login_pin;
    }

    @Override
    public void userDidLogout(@Nullable User user) {

    }

    public static void showLoginError(PinLoginDialog pinLoginDialog, int errorCode, String errorMessage, Integer code) {
        // The delayed callback can fire after the dialog has closed; in that case it returns
        // without touching any views.
        if (!pinLoginDialog.mIsShown)
            return;
        pinLoginDialog.errorState.errorCode = errorCode;
        pinLoginDialog.errorState.errorMessage = errorMessage;
        // The outer switch has only a default branch, so every errorCode goes through the same
        // reset of progress, focus, keyboard and the underline.
        switch (errorCode) {
            default:
                pinLoginDialog.hideProgress();
                pinLoginDialog.pinInput.setFocusableInTouchMode(true);
                UiUtils.showKeyBoard(pinLoginDialog.getContext());
                pinLoginDialog.inProgress = false;
                pinLoginDialog.pinInput.requestFocus();
                pinLoginDialog.underlineView.setEnabled(false);
                // code is the value emitted from errorCode, so 200003 shows the wrong-PIN string
                // in errorText.
                switch (code) {
                    case 200003:
                        pinLoginDialog.errorText.setText(pinLoginDialog.getContext().getString(R.string.signup_pin_login_error_wrong_pin));
                        pinLoginDialog.errorText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // 200004 always replaces the message with the connection-failure string.
                        // Otherwise a null or empty message becomes the unknown-error string. The
                        // result is prefixed with signup_error_unknown_login and a space, so
                        // "Timeout" is shown as that prefix followed by " Timeout".
                        if (errorCode == 200004) {
                            errorMessage = pinLoginDialog.getContext().getString(R.string.catalit_failed_connection);
                        } else if (errorMessage == null || errorMessage.isEmpty()) {
                            errorMessage = pinLoginDialog.getString(R.string.signup_pin_login_error_unknown);
                        }
                        pinLoginDialog.showErrorTextMessage(pinLoginDialog.getContext().getString(R.string.signup_error_unknown_login) + " " + errorMessage);
                        break;
                }
                break;
        }
    }

    /**
     * Used as the error handler of both delayed streams. It hides progress and dismisses only
     * while the dialog is shown.
     */
    public static void dismissIfShown(PinLoginDialog pinLoginDialog) {
        if (!pinLoginDialog.mIsShown) return;
        pinLoginDialog.hideProgress();
        pinLoginDialog.dismiss();
    }

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {

        @Override
        public BaseDialogFragment build() {

            // mState from MainBuilder becomes the arguments. When it is null, none are set and
            // init keeps inProgress false and userLogin null.
            final Bundle arguments = mState;
            final PinLoginDialog dialog = new PinLoginDialog();
            if (arguments != null) {
                dialog.setArguments(arguments);
            }

            return dialog;
        }
    }
}
