/*
 * Password recovery dialog that accepts either an e-mail or a phone number in one field.
 * recoverPassword validates the text, sets recoverType to 1 for a valid e-mail and to 2 otherwise,
 * and sends the request through AccountManager. showErrorState and getSuccessDialog later read
 * that same recoverType. For a phone they pick phone-specific error messages or a
 * sent-confirmation dialog of type 2, and for an e-mail they fall back to the parent class. Unlike
 * the default, the dialog can be closed by back or by an outside tap.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.utils.TextUtils;

public class PhoneEmailRecoverPasswordDialog extends RecoverPasswordDialog {
    public static final int NO_TYPE = 0;
    // 1 - recovery by e-mail, 2 and 3 - recovery by phone
    public int recoverType = NO_TYPE + 1;

    public static Builder newPhoneEmaillBuilder() {
        return new Builder();
    }

    @Override
    public BaseDialogFragment getSuccessDialog() {
        if (recoverType == 2 || recoverType == 3) {
            Bundle state = new Bundle();
            // Reads the field as typed, so a number entered as "+12345" appears with its plus sign
            // in the confirmation even though "12345" was sent.
            state.putString("user-login", String.valueOf(mLoginText.getText()));
            // The Builder writes its type into the arguments only in build, so calling setType
            // before setState still leaves type 2 in the bundle.
            return RecoverSentDialog.newBuilder()
                    .setType(2)
                    .setState(state)
                    .build();
        } else {
            return super.getSuccessDialog();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void recoverPassword() {
        disableInput();
        UiUtilsKt.hideKeyBoard(getContext(), mLoginText);

        String login = mLoginText.getText().toString();
        boolean isLoginInfoCorrect = isInfoCorrect(login,
                RecoverPasswordRules.VALIDATOR,
                R.string.password_recover_error_empty,
                R.string.password_recover_error_not_valid);
        // On invalid text the method returns before showProgress, analytics and the request, and
        // recoverType keeps its earlier value.
        if (!isLoginInfoCorrect) {
            return;
        }

        if (TextUtils.isEmailValid(login)) {
            recoverType = 1;
        } else {
            // Anything that is not a valid e-mail is treated as a phone number with every plus
            // removed, e.g. "+12345" becomes "12345"; the stripped value goes to both analytics
            // and the request.
            login = login.replace("+", "");
            recoverType = 2;
        }

        showProgress();
        Analytics.INSTANCE.getAppAnalytics().trackRecoveryPassword(login);
        AccountManager.getInstance().recoverPassword(login, recoverType);
    }

    @Override
    public void showErrorState(int errorCode, String message) {
        if (recoverType == 2 || recoverType == 3) {
            // Phone errors are matched by server code. 101011 and 101264 put the message under the
            // input field and refocus it, and the other listed codes show a general error text.
            // Any unlisted code shows the unknown-recovery text followed directly by the server
            // message.
            if (errorCode == 200004) {
                showErrorTextMessage(R.string.catalit_failed_connection);
            } else if (errorCode == 101011) {
                mLoginUnderLine.setEnabled(false);
                mLoginError.setText(getContext().getString(R.string.password_recover_phone_error_invalid_phone));
                mLoginError.setVisibility(View.VISIBLE);
                mLoginText.requestFocus();
            } else if (errorCode == 101052) {
                showErrorTextMessage(R.string.password_recover_phone_error_unknown_error);
            } else if (errorCode == 101264) {
                mLoginUnderLine.setEnabled(false);
                mLoginError.setText(getContext().getString(R.string.password_recover_phone_error_wrong_number));
                mLoginError.setVisibility(View.VISIBLE);
                mLoginText.requestFocus();
            } else if (errorCode == 101265) {
                showErrorTextMessage(R.string.password_recover_phone_error_too_many_requests);
            } else {
                showErrorTextMessage(getContext().getString(R.string.signup_error_unknown_recover) + message);

            }
        } else {
            // E-mail recovery keeps the parent's error handling.
            super.showErrorState(errorCode, message);
        }
    }

    @Override
    public @StringRes int getInfoHint() {
        return R.string.password_recover_phone_email_hint;
    }
    @Override
    public @StringRes int getDescription() {
        return R.string.password_phone_recover_description;
    }

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {
        public Builder() {
        }

        @Override
        public BaseDialogFragment build() {
            Bundle state = mState;
            PhoneEmailRecoverPasswordDialog dialog = new PhoneEmailRecoverPasswordDialog();
            // mState is passed as is, so a builder with no state yields a dialog with null
            // arguments.
            dialog.setArguments(state);
            return dialog;
        }
    }
}
