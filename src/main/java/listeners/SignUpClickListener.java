package listeners;

import android.view.View;

import ru.calvovel.android.R;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.ui.dialogs.user.AutoUserReaderDialog;
import ru.calvovel.android.utils.TextUtils;

/**
 * Sign-up button of a dialog; kind picks the dialog.
 * Kind 7: the reader's sign-up dialog: a valid email is registered with a generated password (as
 * the start sign-up dialog does), an invalid one shows the email error.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SignUpClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            AutoUserReaderDialog dialog = (AutoUserReaderDialog) target;
            String enteredEmail = dialog.emailInput.getText().toString();
            if (TextUtils.isEmailValid(enteredEmail)) {
                dialog.emailInput.clearFocus();
                dialog.loginUnderline.setEnabled(true);
                dialog.loginErrorView.setVisibility(View.GONE);
                // Progress stays visible until userDidLogin / didFailToLogin hides it.
                dialog.showProgress();
                UiUtilsKt.hideKeyBoard(dialog.getContext(), dialog.emailInput);
                dialog.registerUserFromAutoregScenario.getValue().invokeLaunch(enteredEmail,
                        AutoUserReaderDialog.AUTO_USER_READER_DIALOG_EXTRA);
            } else {
                dialog.loginUnderline.setEnabled(false);
                dialog.loginErrorText.setText(R.string.autoreg_signup_email_error);
                dialog.loginErrorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
