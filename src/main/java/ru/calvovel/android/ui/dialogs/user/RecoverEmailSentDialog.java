/*
 * Shows the confirmation that a password-recovery email was sent, with the user's login set in
 * bold inside the message. init reads the login and the previous-dialog tag from the arguments and
 * builds the text. getCurrentState writes the login back under the same user-login key, and the
 * builder uses its mState bundle as the arguments. The auth-flow callbacks are left empty, so
 * login events do not affect this screen.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class RecoverEmailSentDialog extends BaseAuthFlowDialog {

    private static final String RECOVER_EMAIL_SENT_DIALOG = "RECOVER PASSWORD DIALOG: EMAIL SENT";
    private String mEmail;

    private static RecoverEmailSentDialog newInstance(Bundle args) {
        RecoverEmailSentDialog dialog = new RecoverEmailSentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Reads the same key that getCurrentState writes, so a saved state bundle can rebuild
            // the same text.
            mEmail = (String) getArguments().get("user-login");
            mPreviousDialog = getArguments().getString("dialog_previuos_tag", null);
        }
        initInfoText();
    }

    private void initInfoText() {
        String afterAdd = " ";
        String infoPart1 = getContext().getResources().getString(R.string.signup_recovery_email_sent_part1) + afterAdd;
        String infoPart2 = getContext().getResources().getString(R.string.signup_recovery_email_sent_part2);
        String infoPart3 = mEmail + afterAdd;
        // With no login, the two resource parts are joined directly, without a bold span.
        if (mEmail == null || mEmail.isEmpty()) {
            String infoText = infoPart1 + infoPart2;
            ((TextView) getView().findViewById(R.id.text_email_sent)).setText(infoText);
        } else {
            String infoText = infoPart1 + infoPart3 + infoPart2;
            SpannableString spannableText = new SpannableString(infoText);
            // The span runs from the end of part 1 to the start of part 2, so it covers the login
            // and its trailing space. For example, with part 1 at 10 characters, a 5-character
            // login (6 with the space) and part 2 at 20, the text is 36 long, the start is
            // 36-6-20=10 and the end is 36-20=16.
            spannableText.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    infoText.length() - infoPart3.length() - infoPart2.length(),
                    infoText.length() - infoPart2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) getView().findViewById(R.id.text_email_sent)).setText(spannableText);
        }
    }

    @Override
    @NonNull
    public Bundle getCurrentState() {
        Bundle bundle = new Bundle();
        bundle.putString("dialogType", "passwd_remember_send");
        // An empty or missing login is left out, and init then shows the message without it.
        if (mEmail != null && !mEmail.isEmpty()) {
            bundle.putString("user-login", mEmail);
        }
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_recover_email_sent;
    }

    @Override
    public String getScreenName() {
        return RECOVER_EMAIL_SENT_DIALOG;
    }

    @Override
    public void userDidLogin() {
    }

    @Override
    public void userDidLogout() {
    }

    @Override
    public void didFailToLogin(@NonNull String login, @NonNull String pass, int errorCode, @Nullable String errorMessage) {
    }

    public static class Builder extends MainBuilder {
        @Override
        public BaseDialogFragment build() {
            return RecoverEmailSentDialog.newInstance(mState);
        }
    }
}
