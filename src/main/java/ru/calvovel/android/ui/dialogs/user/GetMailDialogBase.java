/*
 * Base for a dialog that asks for an e-mail in the auto-registration layout and listens to both
 * auth events and account-update results. init binds the views, prefills the address from the
 * DIALOG_LOGIN_CODE argument, builds the terms text, and registers with AuthProvider.
 * onDestroyView unregisters. Auth failures get the same message-then-code handling as
 * BaseAuthFlowDialog, and update results show as toasts. A successful login or update closes the
 * dialog.
 */
package ru.calvovel.android.ui.dialogs.user;

import static org.koin.java.KoinJavaComponent.get;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dialogs.DialogClickListener;

import ru.calvovel.android.R;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.utils.Utils;

import textutils.TextJoiner;

public abstract class GetMailDialogBase extends BaseDialogFragment implements UserAuthDelegate, AccountManager.UpdateUserListener {
    protected final AuthProvider authProvider = get(AuthProvider.class);
    protected final AccountDependencyProvider accountDependencyProvider = get(AccountDependencyProvider.class);
    public EditText etMailInput;
    public View vLoginUnderline;
    public TextView tvLoginError;
    public RelativeLayout rlLoginError;
    public Button saveBtn;

    public GetMailDialogBase() {
        // This is lower than the 35 used by the payment and auth-flow dialogs.
        setPriority(30);
    }

    @Override
    public void didFailToLogin(String login, int code, String message) {
        // etMailInput and vLoginUnderline are used without null checks, so init must have run
        // before any failure is handled.
        if (!mIsShown) {
            return;
        }

        vLoginUnderline.setEnabled(false);
        etMailInput.requestFocus();
        hideProgress();

        // The mapping matches BaseAuthFlowDialog: known messages first, then 400, then 200004,
        // otherwise the generic text plus the raw message. A null message throws in the String
        // switch.
        switch (message) {
            case "login already exists":
            case "email already exists":
                dismiss();
                showErrorTextMessage(R.string.signup_error_login_exists);
                accountDependencyProvider.showAuth(SourceInternal.Unknown.INSTANCE, login, null, AuthDefaultState.Password.INSTANCE, false);
                break;
            case "invalid time (lag over 10 min)":
                showErrorTextMessage(R.string.signup_error_wrong_time_or_date);
                break;
            default: {
                if (code == 400) {
                    dismiss();
                    showErrorTextMessage(R.string.signup_error_login_exists);
                    accountDependencyProvider.showAuth(SourceInternal.Unknown.INSTANCE, login, null, AuthDefaultState.Password.INSTANCE, false);
                } else {
                    String errorMessage;
                    if (code == 200004) {
                        errorMessage = getContext().getString(R.string.catalit_failed_connection);
                    } else {
                        errorMessage = getContext().getString(R.string.signup_error_unknown_reg) + message;
                    }
                    showErrorTextMessage(errorMessage);
                }
            }
        }

    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_auto_reg_popup;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        etMailInput = getView().findViewById(R.id.email_setter);
        vLoginUnderline = getView().findViewById(R.id.login_underline);
        tvLoginError = getView().findViewById(R.id.login_error);
        rlLoginError = getView().findViewById(R.id.login_error_view);
        saveBtn = getView().findViewById(R.id.button_save);

        // Without arguments the field stays empty. If the arguments lack the key, setText receives
        // null and also shows nothing.
        if (getArguments() != null) {
            String login = getArguments().getString(BaseAuthFlowDialog.DIALOG_LOGIN_CODE);
            etMailInput.setText(login);
        }
        getView().findViewById(R.id.back_arrow).setOnClickListener(new DialogClickListener(this, 4));

        initTermOfService();

        // Registration comes last, after the views that the callbacks touch are bound.
        authProvider.addDelegate(this);
    }

    public void initTermOfService() {
        // Default caption. Calling the int overload changes only the leading text, and the link
        // part stays the same.
        initTermOfService(R.string.autoreg_signup_terms1);
    }

    @Override
    public String getScreenName() {
        return "SIGN UP AFTER PURCHASE DIALOG";
    }

    @Override
    public abstract String getDialogTag();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed keeps auth callbacks from touching the views
        // bound in init.
        authProvider.removeDelegate(this);
    }

    @Override
    public void updateFailure(int errorCode, String errorString) {
        // getActivity and getResources need an attached fragment, so late results are ignored.
        if (!isAdded()) {
            return;
        }

        hideProgress();
        int errorResourse;
        // Each known code picks its own message, and anything else shows the generic error.
        // Example: 101010 shows incorrect_mail_already_added.
        if (errorCode == 101015) {
            errorResourse = R.string.incorrect_password;
        } else if (errorCode == 101011) {
            errorResourse = R.string.incorrect_phone;
        } else if (errorCode == 101009) {
            errorResourse = R.string.incorrect_mail;
        } else if (errorCode == 101010) {
            errorResourse = R.string.incorrect_mail_already_added;
        } else if (errorCode == 101012) {
            errorResourse = R.string.incorrect_phone_already_added;
        } else {
            errorResourse = R.string.error;
        }
        Toast.makeText(getActivity(), getResources().getString(errorResourse), Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateSuccess() {
        if (!isAdded()) {
            return;
        }

        hideProgress();
        Toast.makeText(getContext(), getResources().getString(R.string.profile_settings_changes_saved), Toast.LENGTH_SHORT).show();

        dismiss();
    }

    @Override
    public void userDidLogin() {
        // This uses mIsShown like didFailToLogin, not isAdded like the update callbacks.
        if (!mIsShown) {
            return;
        }
        hideProgress();
        showErrorTextMessage(R.string.autoreg_signup_success);
        dismiss();
    }

    @Override
    public void userDidLogout(@Nullable User loginUser) {

    }

    /**
     * The method joins the caption, a space and the link text, then makes only the trailing link
     * text clickable and coloured. Example: a 10-character caption and a 5-character link give a
     * 16-character string with spans from 11 to 16.
     */
    public void initTermOfService(final int stringId) {
        TextView tvTerm = getView().findViewById(R.id.terms);
        final String caption = getContext().getResources().getString(stringId);
        String signUp = getContext().getResources().getString(R.string.autoreg_signup_terms2);
        String str = TextJoiner.join(caption, " ", signUp);
        final SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Utils.openUrlInOtherApp(getContext(), Utils.getOfertaUrl());
            }
        }, str.length() - signUp.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dialog_autoreg_term)),
                str.length() - signUp.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTerm.setText(spannable);
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        tvTerm.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
