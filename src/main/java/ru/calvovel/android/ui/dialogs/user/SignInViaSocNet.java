/*
 * Shows a list of social-network sign-in buttons with a back arrow. init reads the previous dialog
 * tag and a login from the arguments, registers with AccountManager until onDetach, and wires the
 * buttons. Each provider button sets inProgress, shows progress and starts loginUsingSocnet.
 * AccountManager answers through userDidLogin, which after 300 ms opens SignInSuccessDialog and
 * dismisses this dialog, or through didFailToLogin, which shows a toast. The back arrow and the
 * back button both put the saved login into mLoginText before the base class handles going back.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.core.models.User;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SignInViaSocNet extends BaseAuthFlowDialog implements AccountManager.SocnetDelegate, View.OnClickListener {
    /**
     * The login handed over in the arguments; it is only used to refill mLoginText when going
     * back.
     */
    public String savedLogin;
    /**
     * True from a provider tap until a result or cancel callback clears it; while true, onClick
     * ignores every tap, the back arrow included.
     */
    public boolean inProgress = false;

    {
        setPriority(35);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Both values default to null when the arguments lack them; with no arguments at all,
        // neither is read.
        if (getArguments() != null) {
            mPreviousDialog = getArguments().getString("dialog_previuos_tag", null);
            savedLogin = getArguments().getString("user-login", null);
        }
        // The delegate stays registered until onDetach.
        AccountManager.getInstance().addDelegate(this);

        getView().findViewById(R.id.vk_button).setOnClickListener(this);
        getView().findViewById(R.id.ok_button).setOnClickListener(this);
        getView().findViewById(R.id.fb_button).setOnClickListener(this);
        getView().findViewById(R.id.ml_button).setOnClickListener(this);
        getView().findViewById(R.id.gp_button).setOnClickListener(this);
        getView().findViewById(R.id.back_arrow).setOnClickListener(this);
        getView().findViewById(R.id.sber_online_button).setOnClickListener(this);
        // For these languages only the Facebook and Google buttons stay. The Yandex button is
        // hidden here and has no click listener.
        if (Utils.isPolandLang() || Utils.isHebrewLang()) {
            getView().findViewById(R.id.vk_button).setVisibility(View.GONE);
            getView().findViewById(R.id.ok_button).setVisibility(View.GONE);
            getView().findViewById(R.id.ml_button).setVisibility(View.GONE);
            getView().findViewById(R.id.sber_online_button).setVisibility(View.GONE);
            getView().findViewById(R.id.yandex_button).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_auto_user_soc_login_on_start;
    }

    @Override
    public void didFailToLogin(final String login, final int code, final String message) {
        Observable.just(message)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        answerNew -> {
                            inProgress = false;
                            hideProgress();
                            // An empty or null message only clears progress, with no toast.
                            if (message != null && !message.isEmpty()) {
                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwableNew -> {
                            inProgress = false;
                            hideProgress();
                            Toast.makeText(getContext(), message != null ? message : String.valueOf(code), Toast.LENGTH_SHORT).show();
                        });
    }

    @Override
    public String getScreenName() {
        return "SIGN IN/UP VIA SOC NET DIALOG";
    }

    @Override
    public Bundle getCurrentState() {
        Bundle bundle = new Bundle();
        bundle.putString("dialog_previuos_tag", mPreviousDialog);
        bundle.putString("dialogType", "login_socnet");
        return bundle;
    }

    @Override
    public void onClick(View v) {
        if (inProgress)
            return;

        switch (v.getId()) {
            case R.id.back_arrow:
                // A new, unattached EditText holding the saved login is put into mLoginText, so it
                // holds that login when the base class navigates back.
                if (savedLogin != null) {
                    mLoginText = new EditText(getContext());
                    mLoginText.setText(savedLogin);
                }
                navigateToPreviousDialog();
                break;
            case R.id.vk_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.VKONTAKTE);
                break;
            case R.id.ok_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.OK);
                break;
            case R.id.fb_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.FACEBOOK);
                break;
            case R.id.ml_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.MAILRU);
                break;
            case R.id.gp_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.GOOGLE_PLUS);
                break;
            case R.id.sber_online_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.SBERBANK);
                break;
            default:
                // Any other view clears the progress state.
                inProgress = false;
                hideProgress();
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AccountManager.getInstance().removeDelegate(this);
    }

    @Override
    public void setupBackButtonListener() {
        // Same login handover as the back arrow, done before the base class sets up its back
        // handling.
        if (savedLogin != null) {
            mLoginText = new EditText(getContext());
            mLoginText.setText(savedLogin);
        }

        super.setupBackButtonListener();
    }

    @Override
    public void socnetAttachFail(int code, String message, SocNet socnet) {
        didFailToLogin("", "", code, message);
    }

    @Override
    public void socnetAttachSuccess(SocNet socnet) {
        // Progress is hidden, but inProgress is left as it is.
        hideProgress();
    }

    @Override
    public void socnetCancel(SocNet socnet) {
        // Ignored while the dialog is not shown.
        if (!mIsShown)
            return;

        hideProgress();
        inProgress = false;
    }

    @Override
    public void socnetDetachFail(int code, String message, SocNet socnet) {
        didFailToLogin("", "", code, message);
    }

    @Override
    public void socnetDetachSuccess(SocNet socnet) {
        hideProgress();
    }

    @Override
    public void userDidLogin() {
        Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        answerNew -> {
                            // Every successful login goes to SignInSuccessDialog, with this
                            // dialog's state and previous tag, and then this dialog closes.
                            inProgress = false;
                            hideProgress();
                            LTDialogManager.getInstance().showDialog(
                                    SignInSuccessDialog.newBuilder()
                                            .setState(getCurrentState())
                                            .setPreviousDialog(mPreviousDialog)
                                            .setHasLibraryButton(true)
                                            .build());
                            dismiss();
                        },
                        error -> {
                            // On an error the dialog only clears progress and shows no message.
                            inProgress = false;
                            hideProgress();
                        });
    }

    @Override
    public void userDidLogout(User loginUser) {
    }

    public static class Builder extends MainBuilder {
        @Override
        public BaseDialogFragment build() {
            final Bundle state = mState;
            final SignInViaSocNet dialog = new SignInViaSocNet();
            // Without a state, the dialog has no arguments. init checks for that before reading.
            if (state != null) {
                dialog.setArguments(state);
            }
            return dialog;
        }
    }
}
