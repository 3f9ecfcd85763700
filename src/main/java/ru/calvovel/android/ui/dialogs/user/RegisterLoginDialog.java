/*
 * Shows the combined login and sign-up dialog, with email and password fields, social-network
 * buttons and links to other auth dialogs. init wires the views, restores the fields from saved
 * state and arguments, and registers the dialog as an AccountManager delegate; onDestroyView
 * removes it again. Social and sign-in taps in onClick set inProgress, which makes onClick ignore
 * later taps, then start a request. AccountManager answers through userDidLogin or didFailToLogin,
 * which wait 300 ms, switch to the main thread, clear progress, and then route onward or show the
 * error. On phones, onResume and onPause add and remove a layout listener that lifts the dialog by
 * half the keyboard height.
 */
package ru.calvovel.android.ui.dialogs.user;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.core.utils.UiUtilsKt;
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.core.models.User;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the click listener for every button and as an AccountManager socnet delegate, so auth
 * results arrive through the overrides below.
 */
public class RegisterLoginDialog extends BaseAuthFlowDialog implements View.OnClickListener, AccountManager.SocnetDelegate {
    /**
     * Builder.build always writes this key into the arguments, and restoreState reads it back from
     * them.
     */
    public static final String ARG_HAS_SECOND_BOOK_GIFT_MESSAGE = "RegisterLoginDialog.ARG_HAS_SECOND_BOOK_GIFT_MESSAGE";
    public static final String LOGIN_REGISTER_DIALOG = "LOGIN REGISTER DIALOG";

    /**
     * Filled by restoreState and written back into the login and password fields in init, but only
     * when non-empty.
     */
    public String savedLogin;
    public String savedPassword;
    /**
     * Read only in userDidLogin: when true and no purchase is saved, a successful login just
     * closes the dialog instead of opening SignInSuccessDialog.
     */
    public boolean hasPendingAction = false;
    /**
     * Set when a social or sign-in request starts and cleared by the result callbacks. It is saved
     * in onSaveInstanceState, and onStart uses it to choose between showing progress and showing
     * the keyboard.
     */
    public boolean inProgress = false;
    /**
     * Only used by init, to decide whether the progress indicator is shown again after recreation.
     */
    public boolean registrationInProgress = false;
    /**
     * Set by restoreState when the bundle holds "saved-book"; dismiss needs both this flag and
     * mSavedPurchaseItem before it cancels the payment.
     */
    public boolean hasSavedPurchase = false;
    public boolean hasSecondBookGift = false;
    public boolean isPromo = false;

    /**
     * Keyboard-shift state for phones: contentView and savedTranslationY are captured in onResume,
     * and shiftOffset holds the last keyboard height seen, starting at 0.
     */
    public View contentView;
    public float shiftOffset;
    public float savedTranslationY;

    public View loginUnderline;
    public View passwordUnderline;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public ImageView passwordHideIcon;
    public TextView loginErrorView;
    public TextView passwordErrorView;

    public static Builder newBuilder() {
        return new Builder();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_login_register;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        hasSecondBookGift = false;

        // Saved state is read first with isNew true, so missing keys fall back to false, "" or
        // null. Arguments are read second with isNew false, so missing keys keep what the saved
        // state gave and present keys override it.
        restoreState(savedInstanceState, true);
        restoreState(getArguments(), false);

        getView().findViewById(R.id.vk_button).setOnClickListener(this);
        getView().findViewById(R.id.ok_button).setOnClickListener(this);
        getView().findViewById(R.id.fb_button).setOnClickListener(this);
        getView().findViewById(R.id.ma_button).setOnClickListener(this);
        getView().findViewById(R.id.google_login_button).setOnClickListener(this);
        getView().findViewById(R.id.more_button).setOnClickListener(this);
        getView().findViewById(R.id.sign_up_btn).setOnClickListener(this);
        getView().findViewById(R.id.sign_in_btn).setOnClickListener(this);
        getView().findViewById(R.id.library_btn).setOnClickListener(this);
        getView().findViewById(R.id.forgot_password).setOnClickListener(this);
        // For these languages only Google, Facebook, the email fields and the remaining links
        // stay; the Google button is forced visible.
        if (Utils.isPolandLang() || Utils.isHebrewLang()) {
            getView().findViewById(R.id.vk_button).setVisibility(View.GONE);
            getView().findViewById(R.id.ok_button).setVisibility(View.GONE);
            getView().findViewById(R.id.ma_button).setVisibility(View.GONE);
            getView().findViewById(R.id.library_btn).setVisibility(View.GONE);
            getView().findViewById(R.id.more_button).setVisibility(View.GONE);
            getView().findViewById(R.id.google_login_button).setVisibility(View.VISIBLE);
        }

        TextView giftMessageView = (TextView) getView().findViewById(R.id.second_book_gift_message);
        // The gift message takes priority over the promo message. With a gift, the library login
        // button is also hidden; with promo, the text and colors are replaced.
        if (hasSecondBookGift) {
            giftMessageView.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.library_btn).setVisibility(View.GONE);
        } else if (isPromo) {
            giftMessageView.setVisibility(View.VISIBLE);
            giftMessageView.setText(R.string.promo_belverex_login_after_purchase_title);
            giftMessageView.setTextColor(ContextCompat.getColor(getContext(), R.color.highEmphasis));
            giftMessageView.setBackgroundResource(R.color.label_orange);
        }

        mLoginText = (EditText) getView().findViewById(R.id.login);
        loginUnderline = getView().findViewById(R.id.login_underline);
        mPasswordText = (EditText) getView().findViewById(R.id.password);
        passwordUnderline = getView().findViewById(R.id.password_underline);
        passwordHideIcon = (ImageView) getView().findViewById(R.id.login_password_hide);
        passwordErrorView = (TextView) getView().findViewById(R.id.password_error);
        loginErrorView = (TextView) getView().findViewById(R.id.login_error);

        // Pressing Done on the keyboard runs the same path as tapping sign in, but only while the
        // password field holds the window focus.
        mPasswordText.setOnEditorActionListener((v, actionId, event) -> {
            if (v == getDialog().getWindow().getCurrentFocus()) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(getView().findViewById(R.id.sign_in_btn));
                    return true;
                }
            }
            return false;
        });

        if (registrationInProgress) {
            showProgress();
        } else {
            hideProgress();
        }

        // Clears the login error when the field gains focus or its text changes, so an error stays
        // visible only until the user touches the field.
        mLoginText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                loginUnderline.setEnabled(true);
                loginErrorView.setVisibility(View.INVISIBLE);
            }
        });
        mLoginText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                loginUnderline.setEnabled(true);
                loginErrorView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        if (savedLogin != null && !savedLogin.isEmpty()) {
            mLoginText.setText(savedLogin);
            mLoginText.setSelection(mLoginText.getText().length());
        }
        // Unlike the login listener, this one runs on both focus gain and focus loss.
        mPasswordText.setOnFocusChangeListener((v, hasFocus) -> {
            passwordUnderline.setEnabled(true);
            passwordErrorView.setVisibility(View.INVISIBLE);
        });
        mPasswordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                passwordUnderline.setEnabled(true);
                passwordErrorView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        // toggles between hidden and visible password
        passwordHideIcon.setOnClickListener(icon -> {
            // The caret position is captured before the switch and applied again afterwards, so
            // toggling visibility keeps the caret where it was.
            int selection = mPasswordText.getSelectionEnd();
            if (mPasswordText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                mPasswordText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            mPasswordText.setSelection(selection);
        });
        if (savedPassword != null && !savedPassword.isEmpty()) {
            mPasswordText.setText(savedPassword);
            mPasswordText.setSelection(mPasswordText.getText().length());
        }

        // Registration pairs with removeDelegate in onDestroyView; without it, none of the login
        // or socnet callbacks reach this dialog.
        AccountManager.getInstance().addDelegate(this);

        Analytics.INSTANCE.getAppAnalytics().setActionFromRegisterLoginDialog();
    }

    /**
     * Returns true when a check fails, not when the input is valid. The login is checked first, so
     * with both fields empty only the login error is shown and focused.
     */
    public final boolean validateCredentials(String login, String pass) {
        if (login.isEmpty()) {
            loginUnderline.setEnabled(false);
            loginErrorView.setText(getContext().getString(R.string.signup_error_login_empty));
            loginErrorView.setVisibility(View.VISIBLE);
            mLoginText.requestFocus();
            return true;
        }
        if (pass.isEmpty()) {
            passwordUnderline.setEnabled(false);
            passwordErrorView.setText(getContext().getString(R.string.signup_error_password_no));
            passwordErrorView.setVisibility(View.VISIBLE);
            mPasswordText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * The isNew flag only picks each fallback value: false, "" or null for a fresh bundle, the
     * current field value otherwise. Does nothing when the bundle is null.
     */
    public final void restoreState(Bundle savedInstanceState, boolean isNew) {
        if (savedInstanceState == null)
            return;

        registrationInProgress = savedInstanceState.getBoolean("resgistration_in_progress", isNew ? false : registrationInProgress);
        inProgress = savedInstanceState.getBoolean("in_progress", isNew ? false : inProgress);
        savedLogin = savedInstanceState.getString("user-login", isNew ? "" : savedLogin);
        savedPassword = savedInstanceState.getString("user-password", isNew ? "" : savedPassword);
        // These three values always come from getArguments(), whichever bundle was passed in.
        mPreviousDialog = getArguments().getString("dialog_previuos_tag", isNew ? null : mPreviousDialog);
        hasSecondBookGift = getArguments().getBoolean(ARG_HAS_SECOND_BOOK_GIFT_MESSAGE, !isNew ? hasSecondBookGift : false);
        isPromo = getArguments().getBoolean("is_promo", !isNew ? isPromo : false);

        if (savedInstanceState.containsKey("saved-book")) {
            hasSavedPurchase = true;
            mSavedPurchaseItem = savedInstanceState.getParcelable("saved-book");
        }
    }

    /**
     * Every call animates from 0 up to offset, subtracted from savedTranslationY, over 200 ms. An
     * offset of 400 ends 400 px above the resting position, and an offset of 0 returns the view to
     * it.
     */
    public final void animateTranslation(final float offset) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, offset);
        animator.addUpdateListener(animation -> {
            if (getView() != null) {
                // The view can be gone before the animation ends, so each frame checks for it.
                getView().setTranslationY(savedTranslationY - (Float) animation.getAnimatedValue());
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(200);
        animator.start();

    }

    /**
     * The 300 ms delay and the main-thread switch apply to both branches. A non-empty message is
     * shown under the login field; an empty or null message only clears progress.
     */
    @Override
    public void didFailToLogin(final String login, final int code, final String message) {
        Observable.just(message)
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        answerNew -> {
                            inProgress = false;
                            hideProgress();
                            if (message != null && !message.isEmpty()) {
                                loginUnderline.setEnabled(false);
                                loginErrorView.setText(message);
                                loginErrorView.setVisibility(View.VISIBLE);
                                mLoginText.requestFocus();
                            }
                        },
                        throwableNew -> {
                            inProgress = false;
                            hideProgress();
                            // The toast falls back to the numeric code when there is no message.
                            Toast.makeText(getContext(), message != null ? message : String.valueOf(code), Toast.LENGTH_SHORT).show();
                        });
    }

    @Override
    public void dismiss() {
        // When a purchase was saved, the payment delegate is told that payment was cancelled
        // before the dialog closes; otherwise the dialog just closes.
        if (mSavedPurchaseItem == null || !hasSavedPurchase) {
            super.dismiss();
        } else if (hasSavedPurchase) {
            LTPurchaseManager.getInstance().getSelectPaymentDialogDelegate(mSavedPurchaseItem).didCancelPayment();
            super.dismiss();
        }
        // Runs on every dismiss path, pairing with setActionFromRegisterLoginDialog in init.
        Analytics.INSTANCE.getAppAnalytics().removeActionFromDialog();
    }

    /**
     * Social attach and detach failures go through the same delayed error display as a password
     * login failure, with an empty login.
     */
    @Override
    public void socnetAttachFail(int code, String message, SocNet socnet) {
        didFailToLogin("", "", code, message);
    }

    @Override
    public void socnetAttachSuccess(SocNet socnet) {
        //do nothing
    }

    @Override
    public void socnetCancel(SocNet socnet) {
        // Ignored while the dialog is not shown; otherwise it only clears progress and allows taps
        // again.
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
        //do nothing
    }

    @Override
    public String getScreenName() {
        return LOGIN_REGISTER_DIALOG;
    }

    @Override
    public void userDidLogin() {
        Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        answerNew -> {
                            inProgress = false;
                            hideProgress();

                            // A saved purchase takes priority: the payment delegate continues the
                            // purchase. Next comes a pending action, which simply closes the
                            // dialog. Otherwise SignInSuccessDialog opens with this dialog's
                            // state.
                            if (mSavedPurchaseItem != null) {
                                LTPurchaseManager.getInstance().getSelectPaymentDialogDelegate(
                                        mSavedPurchaseItem)
                                        .userDidLoginBeforePurchase();
                                dismiss();
                            } else if (hasPendingAction) {
                                dismiss();
                            } else {
                                LTDialogManager.getInstance().showDialog(
                                        SignInSuccessDialog.newBuilder()
                                                .setState(getCurrentState())
                                                .setPreviousDialog(mPreviousDialog)
                                                .setHasLibraryButton(true)
                                                .build());
                                dismiss();
                            }
                        },
                        error -> {
                            inProgress = false;
                            hideProgress();
                            Toast.makeText(LitresApp.getInstance().getCurrentActivity(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();
                        });
    }

    @Override
    public void userDidLogout(User loginUser) {
    }

    /**
     * Passed to SignInSuccessDialog after a login, carrying the dialog type and the previous
     * dialog tag.
     */
    @Override
    public Bundle getCurrentState() {
        Bundle bundle = new Bundle();
        bundle.putString("dialogType", "registration_with");
        bundle.putString("dialog_previuos_tag", mPreviousDialog);
        return bundle;
    }

    @Override
    public void hideProgress() {
        // While a purchase is saved, progress is closed through LTDialog instead of the base
        // dialog.
        if (mSavedPurchaseItem == null) {
            super.hideProgress();
        } else {
            LTDialog.closeProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped while a social or sign-in request runs.
        if (inProgress)
            return;

        // The typed login travels in this bundle to the more, library and forgot-password dialogs,
        // each of which replaces this one.
        final Bundle bundle = new Bundle();
        bundle.putString("user-login", mLoginText.getText().toString());

        switch (v.getId()) {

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
            case R.id.ma_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.MAILRU);
                break;
            case R.id.google_login_button:
                inProgress = true;
                showProgress();
                AccountManager.getInstance().loginUsingSocnet(SocNet.GOOGLE_PLUS);
                break;
            case R.id.more_button:
                LTDialogManager.getInstance().showDialog(
                        SignInViaSocNet.newBuilder()
                                .setState(bundle)
                                .setPreviousDialog(LOGIN_REGISTER_DIALOG)
                                .build());
                dismiss();
                break;
            case R.id.library_btn:
                LTDialogManager.getInstance().showDialog(
                        LibraryLoginDialog.newBuilder()
                                .setState(bundle)
                                .setPreviousDialog(LOGIN_REGISTER_DIALOG)
                                .build());
                dismiss();
                break;
            case R.id.sign_up_btn:
                Analytics.INSTANCE.getAppAnalytics().trackRegistrationDialog("clicked");
                String login = mLoginText.getText().toString();
                String pass = mPasswordText.getText().toString();
                // An empty login or password does not start registration. It shows the field
                // error, then opens RegisterDialog with the login prefilled when one was typed.
                if (validateCredentials(login, pass) || TextUtils.isEmpty(pass)) {
                    Bundle arg = new Bundle();
                    if (!TextUtils.isEmpty(login))
                        arg.putString("user-login", login);

                    LTDialogManager.getInstance().showDialog(
                            RegisterDialog.newBuilder()
                                    .setState(arg)
                                    .setPreviousDialog(LOGIN_REGISTER_DIALOG)
                                    .build());
                    dismiss();

                } else {
                    // Both values are trimmed first, and the trimmed login is written back to the
                    // field. The email format is checked before the password length, so only one
                    // error shows at a time.
                    boolean wasError = false;

                    if (!TextUtils.isEmpty(login)){
                        login = login.trim();
                        mLoginText.setText(login);
                    }

                    if (!TextUtils.isEmpty(pass))
                        pass = pass.trim();

                    if (!ru.calvovel.android.utils.TextUtils.isEmailValid(login)) {
                        wasError = true;
                        loginUnderline.setEnabled(false);
                        loginErrorView.setText(getContext().getString(R.string.signup_error_login_not_email));
                        loginErrorView.setVisibility(View.VISIBLE);
                        mLoginText.requestFocus();
                    } else if (pass.length() < 5) {
                        wasError = true;
                        passwordUnderline.setEnabled(false);
                        passwordErrorView.setText(getContext().getString(R.string.signup_error_password_short));
                        passwordErrorView.setVisibility(View.VISIBLE);
                        mPasswordText.requestFocus();
                    }
                    if (wasError){
                        return;
                    }
                    loginErrorView.setVisibility(View.INVISIBLE);
                    loginUnderline.setEnabled(true);
                    showProgress();
                    UiUtilsKt.hideKeyBoard(getContext(), mLoginText);
                    // Saved as resgistration_in_progress, so a recreated dialog shows the progress
                    // indicator again in init. This path sets inProgress to false.
                    registrationInProgress = true;
                    AccountManager.getInstance().registerAutoUserFromDialog(login, pass, "AUTO_USER_SIGN_UP_MAIN_DIALOG");
                }

                break;
            case R.id.sign_in_btn:
                login = mLoginText.getText().toString();
                pass = mPasswordText.getText().toString();

                // Only the login is trimmed here; the password is sent as typed.
                if (!TextUtils.isEmpty(login)) {
                    login = login.trim();
                    mLoginText.setText(login);
                }

                // When this check fails, validateCredentials has already shown and focused the
                // error.
                if (validateCredentials(login, pass) || TextUtils.isEmpty(pass)) {
                    // validation errors are already shown
                } else {
                    inProgress = true;
                    showProgress();
                    UiUtilsKt.hideKeyBoard(getContext(), mLoginText);
                    AccountManager.getInstance().login(login, pass);
                }

                break;
            case R.id.forgot_password:
                LTDialogManager.getInstance().showDialog(
                        PhoneEmailRecoverPasswordDialog.newPhoneEmaillBuilder()
                                .setState(bundle)
                                .setPreviousDialog(LOGIN_REGISTER_DIALOG)
                                .build());
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Progress is closed before the view goes away, and the delegate is removed after the base
        // cleanup.
        hideProgress();
        super.onDestroyView();
        AccountManager.getInstance().removeDelegate(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (!Utils.isTablet(getContext())) {
            // Removes the listener that onResume added; tablets skip both steps, so contentView
            // and layoutListener stay null there.
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Utils.isTablet(getContext())) {
            // The resting translation is captured here; animateTranslation measures every shift
            // from it.
            savedTranslationY = getView().getTranslationY();
            contentView = LitresApp.getInstance().getCurrentActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            // shifts the dialog when the soft keyboard changes the visible frame
            layoutListener = () -> {
                Rect visibleFrame = new Rect();
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                // The keyboard height is the root height minus the bottom of the visible frame.
                // With a root of 1920 and a visible bottom of 1120, the height is 800, so the
                // dialog rises 400.
                float keyboardHeight = contentView.getRootView().getHeight() - visibleFrame.bottom;
                // Only a change in height animates, so repeated layout passes at the same height
                // do not restart the animation.
                if (keyboardHeight != shiftOffset) {
                    shiftOffset = keyboardHeight;
                    animateTranslation(keyboardHeight / 2);
                }
            };
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String login = mLoginText.getText().toString();
        String pass = mPasswordText.getText().toString();

        // Empty fields are left out, and restoreState then falls back to "" for a fresh bundle.
        if (!login.isEmpty())
            outState.putString("user-login", login);

        if (!pass.isEmpty())
            outState.putString("user-password", pass);

        if (mPreviousDialog != null && !mPreviousDialog.isEmpty())
            outState.putString("dialog_previuos_tag", mPreviousDialog);

        outState.putBoolean("in_progress", inProgress);
        outState.putBoolean("resgistration_in_progress", registrationInProgress);
    }


    @Override
    public void onStart() {
        super.onStart();
        // A request that was running when the dialog stopped shows progress again and keeps the
        // keyboard hidden; otherwise the keyboard is shown for typing.
        if (inProgress) {
            showProgress();
            UiUtilsKt.hideKeyBoard(getContext(), mLoginText);
            UiUtilsKt.hideKeyBoard(getContext(), mPasswordText);
        } else {
            UiUtils.showKeyBoard(getContext());
        }

    }

    /**
     * Builds the dialog with the builder's state as its arguments, adding the second-book-gift
     * flag.
     */
    public static class Builder extends MainBuilder {
        public boolean hasSecondBookGift = false;

        @Override
        public BaseDialogFragment build() {
            final Bundle state = mState;
            final boolean hasSecondBookGift = this.hasSecondBookGift;
            final RegisterLoginDialog dialog = new RegisterLoginDialog();
            // The state bundle itself becomes the arguments when given, and the gift flag is
            // always written into it, overriding any earlier value.
            final Bundle args = (state != null) ? state : new Bundle();
            args.putBoolean(ARG_HAS_SECOND_BOOK_GIFT_MESSAGE, hasSecondBookGift);
            dialog.setArguments(args);
            return dialog;
        }

        @SuppressWarnings("unchecked")
        public <T extends MainBuilder> T setHasSecondBookGift(boolean hasSecondBookGift) {
            this.hasSecondBookGift = hasSecondBookGift;
            return (T) this;
        }
    }
}
