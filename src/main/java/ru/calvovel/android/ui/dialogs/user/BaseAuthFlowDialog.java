/*
 * Base for the login and sign-up dialog fragments. It holds the shared input views, providers
 * resolved from Koin, and a Parcelable ErrorState that is saved with the instance and replayed on
 * restore. didFailToLogin turns an auth failure into UI: it matches the server message first and
 * the code second. It then either shows an error or dismisses and reopens the auth screen in
 * password mode. dismiss hides progress and unregisters from AuthProvider before closing.
 * Subclasses supply getCurrentState and a MainBuilder that fills the argument Bundle.
 */
package ru.calvovel.android.ui.dialogs.user;

import static org.koin.java.KoinJavaComponent.get;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import ru.calvovel.android.R;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;

public abstract class BaseAuthFlowDialog extends BaseDialogFragment implements UserAuthDelegate {
    public static final String DIALOG_PROGRESS = "in_progress";
    public static final String DIALOG = "dialog";
    public static final String DIALOG_LOGIN = "login";
    public static final String DIALOG_AUTOUSER_REGISTER_ON_START = "autouser_register_on_start";
    public static final String DIALOG_CALL_PLACE = "dialog_call_place";
    public static final String DIALOG_LOGIN_PIN = "login_pin";
    public static final String DIALOG_TYPE = "dialogType";
    public static final String DIALOG_REG_WITH_OUT_PASS_SUCCESS = "dialog_registration_with_out_pass";

    /**
     * These are argument keys for a prefilled login and password. GetMailDialogBase reads
     * DIALOG_LOGIN_CODE.
     */
    public static final String DIALOG_LOGIN_CODE = "user-login";
    public static final String DIALOG_PSWD_CODE = "user-password";

    public static final long ANIMATION_DELAY = 300L;

    protected EditText mPasswordText;

    protected EditText mLoginText;

    protected View mLoginUnderLine;

    /**
     * In this class it is set only when init replays a saved error.
     */
    protected boolean startedByUser;
    /** Tag of the dialog this one was opened from (argument "dialog_previuos_tag"); subclasses read it. */
    protected String mPreviousDialog;
    /**
     * It starts with code 0, meaning no error. init replaces it with the saved copy, or with null
     * when the saved Bundle holds none, and that null is then saved again.
     */
    protected ErrorState errorState = new ErrorState();
    /**
     * These are resolved when the fragment is constructed, so Koin must be started before any
     * instance is created.
     */
    protected final AuthProvider authProvider = get(AuthProvider.class);
    protected final AccountProvider accountProvider = get(AccountProvider.class);
    protected final AccountDependencyProvider accountDependencyProvider = get(AccountDependencyProvider.class);

    public BaseAuthFlowDialog() {
        setPriority(35);
    }

    @Override
    public void backButtonAction() {
        dismiss();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Only a restore replays an error. An errorCode of 0 means nothing was recorded, so no
        // message is shown.
        if (savedInstanceState != null) {
            ErrorState errorState = savedInstanceState.getParcelable("ERROR_STATE_KEY");
            this.errorState = errorState;
            if (errorState != null && errorState.errorCode != 0) {
                startedByUser = true;
                // The login is not saved, so the replay passes an empty one. The already-exists
                // branches then reopen auth without a prefilled login.
                didFailToLogin("", errorState.errorCode, errorState.errorMessage);
            }
        }
    }

    @Override
    public void didFailToLogin(String login, int code, String message) {
        // mIsShown comes from BaseDialogFragment. Failures that arrive while the dialog is not
        // shown are dropped.
        if (!mIsShown) {
            return;
        }

        // mLoginUnderLine is dereferenced without a null check, unlike mLoginText, so subclasses
        // must bind it before any failure can arrive.
        mLoginUnderLine.setEnabled(false);
        if (mLoginText != null) {
            mLoginText.requestFocus();
        }
        hideProgress();

        // A String switch throws NullPointerException when message is null.
        switch (message) {
            case "login already exists":
            case "email already exists":
                // dismiss runs first, which also removes this delegate. Then the error shows and
                // auth reopens in password mode with the failed login prefilled.
                dismiss();
                showErrorTextMessage(R.string.signup_error_login_exists);
                accountDependencyProvider.showAuth(SourceInternal.Unknown.INSTANCE, login, null, AuthDefaultState.Password.INSTANCE, false);
                break;
            case "invalid time (lag over 10 min)":
                showErrorTextMessage(R.string.signup_error_wrong_time_or_date);
                break;
            default: {
                // A 400 with any other message takes the same route as an existing login.
                if (code == 400) {
                    dismiss();
                    showErrorTextMessage(R.string.signup_error_login_exists);
                    accountDependencyProvider.showAuth(SourceInternal.Unknown.INSTANCE, login, null, AuthDefaultState.Password.INSTANCE, false);
                } else {
                    String errorMessage;
                    // 200004 gets the connection-failure text. Any other code appends the raw
                    // server message to the generic text.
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
    public void dismiss() {
        hideProgress();
        // Unregistering here stops auth callbacks from reaching a closing dialog.
        authProvider.removeDelegate(this);
        super.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is saved under the key init reads, and it may be null.
        outState.putParcelable("ERROR_STATE_KEY", errorState);
    }

    public abstract Bundle getCurrentState();

    /**
     * Setters return the builder cast to the caller's chosen type for chaining, so a wrong type
     * argument fails with ClassCastException at the call site.
     */
    public static abstract class MainBuilder {
        protected String mPreviousDialog;
        protected Bundle mState = new Bundle();

        public <T extends MainBuilder> T setCallPlace(String callPlace) {
            mState.putString(DIALOG_CALL_PLACE, callPlace);
            return (T) this;
        }


        public <T extends MainBuilder> T setState(Bundle state) {
            // This replaces the whole Bundle, so keys put earlier, such as the call place from
            // setCallPlace, are dropped.
            this.mState = state;
            return (T) this;
        }

        /**
         * Tag of the dialog to go back to; the dialog reads it from its arguments
         * ("dialog_previuos_tag"). Call after setState, which replaces the Bundle.
         */
        public <T extends MainBuilder> T setPreviousDialog(String previousDialog) {
            mPreviousDialog = previousDialog;
            mState.putString("dialog_previuos_tag", previousDialog);
            return (T) this;
        }

        public abstract BaseDialogFragment build();
    }

    /**
     * The Parcel order must match on both sides: code then message is written, and the same order
     * is read back.
     */
    public static class ErrorState implements Parcelable {
        public ErrorState() {
        }

        public int errorCode;
        public String errorMessage;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(errorCode);
            dest.writeString(errorMessage);
        }

        public static final Creator<ErrorState> CREATOR = new Creator<ErrorState>() {
            @Override
            public ErrorState createFromParcel(Parcel in) {
                ErrorState errorState = new ErrorState();
                errorState.errorCode = in.readInt();
                errorState.errorMessage = in.readString();
                return errorState;
            }

            @Override
            public ErrorState[] newArray(int size) {
                return new ErrorState[size];
            }
        };
    }
}
