package ru.calvovel.android.ui.dialogs.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.authorization.domain.toplevel.ReloginWithPasswordScenario;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.models.auth.StartAuthArgs;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.databinding.DialogReloginBinding;
import ru.calvovel.android.ui.dialogs.LTDialogManager;

/**
 * Shown when the session cannot be restored without the password: the user types the password of
 * the stored login to sign in again, or goes on to recover it.
 */
public class NoPasswordDialog extends BaseAuthFlowDialog {
    /** True while the sign-in runs; the password toggle and the sign-in button ignore clicks then. */
    public boolean isLocked = false;
    public ImageView passwordToggle;
    public EditText passwordInput;
    public String login = "";

    public final Lazy<ReloginWithPasswordScenario> reloginWithPasswordScenario = KoinJavaComponent.inject(ReloginWithPasswordScenario.class);

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_relogin;
    }

    @Override
    public String getScreenName() {
        return "NO PASSWORD DIALOG";
    }

    @Override
    public void init(Bundle savedInstanceState) {
        DialogReloginBinding binding = DialogReloginBinding.bind(getView());
        if (getArguments() != null) {
            login = getArguments().getString(DIALOG_LOGIN_CODE, "");
        }
        passwordInput = binding.password;
        mPasswordText = passwordInput;
        // BaseAuthFlowDialog marks this line on a failed sign-in.
        mLoginUnderLine = binding.passwordUnderline;
        passwordToggle = binding.loginPasswordHide;
        passwordToggle.setOnClickListener(view -> {
            // While the dialog is locked the toggle ignores clicks.
            if (!isLocked) {
                if (view.isSelected()) {
                    passwordToggle.setSelected(false);
                    passwordToggle.setImageDrawable(ContextCompat.getDrawable(getContext(), ru.calvovel.android.commons.R.drawable.eye_close));
                    // hidden password text
                    passwordInput.setInputType(129);
                } else {
                    passwordToggle.setSelected(true);
                    passwordToggle.setImageDrawable(ContextCompat.getDrawable(getContext(), ru.calvovel.android.commons.R.drawable.eye_open));
                    // visible password text
                    passwordInput.setInputType(145);
                }
                passwordInput.setTypeface(Typeface.SANS_SERIF);
                passwordInput.setSelection(passwordInput.getText().length());
            }
        });
        binding.signInBtn.setOnClickListener(view -> signIn());
        binding.backArrow.setOnClickListener(view -> dismiss());
        binding.forgotPassBtn.setOnClickListener(view -> {
            KoinJavaComponent.<AppNavigator>get(AppNavigator.class).startAuth(new StartAuthArgs(SourceInternal.Unknown.INSTANCE,
                    login, null, AuthDefaultState.PasswordForgot.INSTANCE, false));
            dismiss();
        });
        authProvider.addDelegate(this);
        super.init(savedInstanceState);
    }

    public final void signIn() {
        String password = passwordInput.getText().toString();
        if (isLocked || password.isEmpty()) {
            return;
        }
        isLocked = true;
        startedByUser = true;
        showProgress();
        reloginWithPasswordScenario.getValue().invokeWithDefault(login, password);
    }

    @Override
    public void userDidLogin() {
        if (startedByUser) {
            startedByUser = false;
            isLocked = false;
            dismiss();
        }
    }

    @Override
    public void didFailToLogin(String login, int code, String message) {
        isLocked = false;
        super.didFailToLogin(login, code, message);
    }

    @Override
    public void userDidLogout(@Nullable User loginUser) {
    }

    @Override
    public Bundle getCurrentState() {
        Bundle state = new Bundle();
        state.putString(DIALOG_LOGIN_CODE, login);
        return state;
    }

    public static NoPasswordDialog.Builder newBuilder() {
        return new NoPasswordDialog.Builder();
    }

    public static class Builder extends MainBuilder {
        @Override
        public NoPasswordDialog build() {
            NoPasswordDialog dialog = new NoPasswordDialog();
            dialog.setArguments(mState);
            return dialog;
        }
    }
}
