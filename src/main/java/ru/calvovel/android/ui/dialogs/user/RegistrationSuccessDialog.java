/*
 * Shows a short-lived registration-success dialog that, when its arguments ask for registration
 * without a password, builds a message around the user's login with the login in bold, then closes
 * itself three seconds later. Callers create it through newBuilder and Builder.build, which attach
 * a Bundle as fragment arguments, and init reads the login and flag from that Bundle under the
 * keys user-login and dialog_registration_with_out_pass. The timed close goes through
 * dismissIfShown, and touching outside or cancelling also dismisses it.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;

public class RegistrationSuccessDialog extends BaseDialogFragment {

    /**
     * Delay in milliseconds before the automatic dismissal posted at the end of init.
     */
    private static final int TIMEOUT = 3000;
    public String userLogin;
    public boolean registrationWithoutPass;

    @Override
    public String getScreenName() {
        return "RECOVER PASSWORD DIALOG: EMAIL SENT";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_registration_success;
    }

    public static class Builder {
        protected Bundle mState;

        public Builder() {
            mState = new Bundle();
        }

        /**
         * Replaces the builder's Bundle instead of merging, so any earlier state is dropped and
         * the caller's Bundle becomes the arguments.
         */
        public Builder setState(Bundle savedInstanceState) {
            mState = savedInstanceState;
            return this;
        }

        public BaseDialogFragment build() {
            RegistrationSuccessDialog dialog = new RegistrationSuccessDialog();
            dialog.setArguments(mState);
            return dialog;
        }
    }

    public static RegistrationSuccessDialog.Builder newBuilder() {
        return new RegistrationSuccessDialog.Builder();
    }

    /**
     * Checks the base class's mIsShown flag so a dialog that is no longer shown is not dismissed
     * again when the timer fires.
     */
    public static void dismissIfShown(RegistrationSuccessDialog dialog) {
        if (dialog.mIsShown) {
            dialog.dismiss();
        }
    }
    
    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments both fields keep their current values, null and false unless set
        // directly, and then only the timer below is set up.
        if (getArguments() != null) {
            userLogin = (String) getArguments().get("user-login");
            registrationWithoutPass = getArguments().getBoolean("dialog_registration_with_out_pass", false);
        }
        if (registrationWithoutPass){
            String registration = getContext().getResources().getString(R.string.email_reg_with_out_pass_1);
            String registration2 = getContext().getResources().getString(R.string.email_reg_with_out_pass_2);
            String login = userLogin;
            StringBuilder result = new StringBuilder(registration);

            result.append(" ");

            // With a null or empty login the text is just the two strings joined by one space,
            // with no bold part.
            if(userLogin == null || userLogin.isEmpty()) {
                result.append(registration2);
                TextView text = (TextView) getView().findViewById(R.id.text_email_sent);
                text.setText(result);
            } else {
                result.append(login);
                result.append(" ");
                result.append(registration2);

                // Bold only the login part of the message
                SpannableString string = new SpannableString(result);
                // Start is the first string's length plus one and end is the total minus the
                // second string's length; e.g. lengths 10, 3 for the login and 5 give a total of
                // 20, start 11 and end 15.
                string.setSpan(new StyleSpan(Typeface.BOLD), result.length() - login.length() - registration2.length() - 1, result.length() - registration2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                TextView text = (TextView) getView().findViewById(R.id.text_email_sent);
                text.setText(string);
            }
        }

        // The no-argument Handler binds to the calling thread's Looper, so the dismissal runs on
        // the thread that called init, TIMEOUT milliseconds later.
        Handler handler = new Handler();
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                RegistrationSuccessDialog.dismissIfShown(RegistrationSuccessDialog.this);
            }
        };
        handler.postDelayed(tick, TIMEOUT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A touch outside now cancels the dialog, which leads into onCancel below.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Dismisses the fragment after the base cancel handling, so back presses and outside
        // touches both close it.
        dismiss();
    }
}
