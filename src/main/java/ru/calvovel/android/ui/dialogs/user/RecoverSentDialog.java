/*
 * Confirmation dialog shown after a recovery request was sent. It tells the user the message went
 * by e-mail (type 1) or by SMS (types 2 and 3) and, when a login is known, names it in bold. The
 * Builder stores the type in the argument bundle, and init reads it back with the login.
 * getCurrentState writes both into a new bundle under the same keys, so a rebuilt dialog shows the
 * same text. Account login, logout and failure callbacks are ignored here.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.models.User;

public class RecoverSentDialog extends BaseAuthFlowDialog {
    public static final int NO_TYPE = 0;
    public String userLogin;
    // 1 - sent by e-mail, 2 and 3 - sent by SMS
    public int recoverType = NO_TYPE + 1;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        if(getArguments() != null) {
            userLogin = getArguments().getString("user-login", null);
            mPreviousDialog = getArguments().getString("dialog_previuos_tag", null);
            // A missing type key defaults to 1, the e-mail wording.
            recoverType = getArguments().getInt("RecoverSentDialog.ARG_RECOVER_DIALOG_TYPE", 1);
        }

        ImageView appLogoImageView = (ImageView) getView().findViewById(R.id.iv_recover_app_logo);
        appLogoImageView.setImageResource(R.drawable.app_logo);

        String sentString1;
        String sentString2;
        if (recoverType == 1) {
            sentString1 = getContext().getResources().getString(R.string.signup_recovery_email_sent_part1) + " ";
            sentString2 = getContext().getResources().getString(R.string.signup_recovery_email_sent_part2);
        } else if (recoverType == 2 || recoverType == 3) {
            sentString1 = getContext().getResources().getString(R.string.signup_recovery_phone_sent_part1) + " ";
            sentString2 = getContext().getResources().getString(R.string.signup_recovery_phone_sent_part2);
        } else {
            // Any type other than 1, 2 or 3, including NO_TYPE, stops init with an exception, so
            // builders must pass one of these.
            throw new IllegalArgumentException("Type must be defined");
        }

        String loginEntered = userLogin + " ";
        if (userLogin == null || userLogin.isEmpty()) {
            String msg = sentString1 + sentString2;
            TextView tv = (TextView) getView().findViewById(R.id.text_email_sent);
            tv.setText(msg);
        } else {
            String msg = sentString1 + loginEntered + sentString2;
            SpannableString spannableString = new SpannableString(msg);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), msg.length() - loginEntered.length() - sentString2.length(),
                    msg.length() - sentString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) getView().findViewById(R.id.text_email_sent)).setText(spannableString);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_recover_email_sent;
    }

    @Override
    public Bundle getCurrentState() {
        Bundle data = new Bundle();
        data.putString("dialogType", "passwd_remember_send");
        data.putInt("RecoverSentDialog.ARG_RECOVER_DIALOG_TYPE", recoverType);
        // An empty login is left out; init then reads null and shows the message without a name.
        if(userLogin != null && !userLogin.isEmpty())
            data.putString("user-login", userLogin);
        return data;
    }

    @Override
    public String getScreenName() {
        // Every type other than 1 is reported as the SMS screen.
        return recoverType == 1 ? "RECOVER PASSWORD DIALOG: EMAIL SENT" : "RECOVER PASSWORD DIALOG: SMS SENT";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets back and outside taps close the confirmation.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void didFailToLogin(String login, int code, String message) {}

    @Override
    public void userDidLogin() {}

    @Override
    public void userDidLogout(User loginUser) {}

    public static class Builder extends BaseAuthFlowDialog.MainBuilder {
        public int recoverType = NO_TYPE + 1;

        public Builder() {
        }

        @Override
        public BaseDialogFragment build() {
            // The builder's own bundle is reused and modified when present; without one, a fresh
            // bundle holds only the type.
            Bundle state = mState == null ? new Bundle() : mState;
            state.putInt("RecoverSentDialog.ARG_RECOVER_DIALOG_TYPE", recoverType);
            RecoverSentDialog dialog = new RecoverSentDialog();
            dialog.setArguments(state);
            return dialog;
        }

        public Builder setType(int type) {
            recoverType = type;
            return this;
        }
    }

}
