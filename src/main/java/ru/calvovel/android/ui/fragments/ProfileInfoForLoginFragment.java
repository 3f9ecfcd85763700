/*
 * Shows the account part of the profile screen: a login prompt when there is no real user, or else
 * the user's email, phone, password and social network rows, plus a form for signing in with
 * library credentials that slides open and shut. onCreateView binds the views and click handlers,
 * onViewCreated fills them from the current user and registers with the auth provider, and
 * onDestroyView removes that registration again. Between those points, account callbacks for
 * login, logout, profile updates and social network attach or detach results refresh the screen
 * through updateProfileViews and updateSocnetList. A library login either goes straight to the
 * login scenario for an auto user or, for a signed-in user, first asks for confirmation in a merge
 * dialog, with libraryLogin and libraryPassword carrying the typed values until acceptMerge runs.
 */
package ru.calvovel.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.domain.usecase.user.IsNeedShowGoogleAuthUseCase;
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.account.managers.SocNetAttachFailure;
import ru.calvovel.android.account.managers.SocNetDetachFailure;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.ralvano.IsRalvaNoFeatureEnabledUseCase;
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario;
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingLoginScenario;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.profile.presentation.profile.ProfileFragment;
import ru.calvovel.android.remoteconfig.RemoteConfig;
import ru.calvovel.android.ui.adapters.SocnetRecyclerAdapter;
import ru.calvovel.android.ui.dialogs.LTDialog;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.LibraryMergeWithUserDialog;
import ru.calvovel.android.ui.dialogs.LoginNotAllowedDialog;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the account delegate that it registers with the auth provider, and as the listener of
 * the merge dialog it builds itself; the hosting activity must implement
 * ProfileFragment.RegisterStartDelegate or onAttach throws.
 */
public class ProfileInfoForLoginFragment extends BaseFragment
    implements View.OnFocusChangeListener,
    AccountManager.UpdateUserListener,
    AccountManager.UpdateUserDelegate,
    AccountManager.SocnetDelegate,
    LibraryMergeWithUserDialog.LibraryMergeListener {
    /**
     * Set in onAttach from the host context; the login button in the empty state calls it to start
     * registration.
     */
    public ProfileFragment.RegisterStartDelegate registerStartDelegate;

    public RecyclerView socnetList;
    /**
     * Replaced by a new list on every rebuild in updateSocnetList; the attach and detach success
     * callbacks change its items in place and then notify the adapter by index.
     */
    public ArrayList<SocnetItem> socnetItems;

    public ViewGroup librarySignLayout;

    public View emailBlock;

    public View phoneNumberBlock;

    public View changePassBlock;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read back anywhere in
     * this class.
     */
    public static ProfileInfoForLoginFragment newInstance() {
        Bundle args = new Bundle();
        ProfileInfoForLoginFragment fragment = new ProfileInfoForLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // library sign in
    public boolean libraryFormVisible = false;
    /**
     * Fades out and becomes GONE when the library form opens, and comes back when it closes;
     * libraryFormVisible, declared above, flips only when this button's fade ends.
     */
    public LinearLayout libraryButton;
    public View libraryCloseButton;
    /**
     * Both fields get text watchers below that clear their error text and re-enable their
     * underline as soon as the user types.
     */
    public EditText loginField, passwordField;
    public View loginUnderline;
    public TextView loginError;
    public View passwordUnderline;
    public TextView passwordError;
    public ImageView loginPasswordHide;
    public LinearLayout pinLayout;

    /**
     * Set to true when a library login is sent or the merge dialog is shown; reset on login
     * success, login failure, logout without a replacement user, or a declined merge.
     */
    public boolean loginInProgress;
    /**
     * Hold the values from the last attemptLogin that passed validation, so acceptMerge, which
     * runs later from the dialog, can send the same credentials.
     */
    public String libraryLogin;
    public String libraryPassword;

    /**
     * Each dependency is looked up through Koin on its first getValue() call, not when the
     * fragment is constructed.
     */
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    public final Lazy<FormattedPhoneScenario> formattedPhoneScenario = KoinJavaComponent.inject(FormattedPhoneScenario.class);
    public final Lazy<IsNeedShowGoogleAuthUseCase> isNeedShowGoogleAuthUseCase = KoinJavaComponent.inject(IsNeedShowGoogleAuthUseCase.class);
    public final Lazy<IsRalvaNoFeatureEnabledUseCase> isRalvaNoFeatureEnabledUseCase = KoinJavaComponent.inject(IsRalvaNoFeatureEnabledUseCase.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    public final Lazy<AuthUsingLoginScenario> authUsingLoginScenario = KoinJavaComponent.inject(AuthUsingLoginScenario.class);
    public final Lazy<RefreshUserScenario> refreshUserScenario = KoinJavaComponent.inject(RefreshUserScenario.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_login_info, container, false);
        User user = accountProvider.getValue().getUser();
        View loginButton = view.findViewById(R.id.login_button);
        // Always bound, including when the content is shown instead of the empty state; it only
        // forwards to the host's register-start delegate.
        loginButton.setOnClickListener(v -> registerStartDelegate.onRegisterStart());

        // Auto users and a missing user see only the login empty state. The fields below are
        // bound in every case, so the content can be shown once a user logs in.
        if (user == null || user.isAutoUser()) {
            view.findViewById(R.id.empty_state_login).setVisibility(View.VISIBLE);
            view.findViewById(R.id.content).setVisibility(View.GONE);

        }
        {
            // This block runs for every user state, so all fields are bound even while the empty
            // state hides the content.
            socnetList = view.findViewById(R.id.socnet_list);
            socnetList.setLayoutManager(new LinearLayoutManager(getActivity()));
            socnetItems = new ArrayList<>();

            // getView() is still null during onCreateView, so this first call only sets the list's
            // adapter and visibility; the label views around it are set on later calls.
            updateSocnetList();

            emailBlock = view.findViewById(R.id.emailblock);
            phoneNumberBlock = view.findViewById(R.id.phone_number_block);
            changePassBlock = view.findViewById(R.id.change_pass_block);

            libraryButton = view.findViewById(R.id.library_button);
            librarySignLayout = view.findViewById(R.id.library_sign_layout);
            // Adds CHANGING transitions so children of the library layout also animate when its
            // layout changes, not only when children appear or disappear.
            librarySignLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

            libraryCloseButton = view.findViewById(R.id.library_close_btn);

            loginField = view.findViewById(R.id.login);
            passwordField = view.findViewById(R.id.password);
            loginUnderline = view.findViewById(R.id.login_underline);
            loginError = view.findViewById(R.id.login_error);
            passwordUnderline = view.findViewById(R.id.password_underline);
            passwordError = view.findViewById(R.id.password_error);
            loginPasswordHide = view.findViewById(R.id.login_password_hide);

            pinLayout = view.findViewById(R.id.ll_lk_pin);
            pinLayout.setOnClickListener(v -> appNavigator.getValue().openLkPinScreen(getContext()));

            final boolean isGlobalApp = appConfigurationProvider.getValue().getAppConfiguration().isLitresGlobal();
            // The PIN row needs all three conditions: the remote flag "site_pin_enabled" on, a
            // language other than Polish or Hebrew, and a non-global build; for example, the flag
            // on with Polish still hides it.
            if (remoteConfig.getValue().getBoolean("site_pin_enabled")
                && !(Utils.isPolandLang() || Utils.isHebrewLang()) && !isGlobalApp) {
                pinLayout.setVisibility(View.VISIBLE);
            } else {
                pinLayout.setVisibility(View.GONE);
            }

            // The divider uses the language and build checks but not the remote flag, so on a
            // regular build with the flag off the divider stays visible while the PIN row is
            // hidden.
            if(Utils.isPolandLang()  || Utils.isHebrewLang() || isGlobalApp){
                view.findViewById(R.id.lk_view_divider).setVisibility(View.GONE);
            }

            // For Polish and Hebrew the library entry points are hidden and get no click handlers;
            // userDidLogin repeats this language check before it tries to close the form.
            if (Utils.isPolandLang()  || Utils.isHebrewLang()) {
                libraryCloseButton.setVisibility(View.GONE);
                libraryButton.setVisibility(View.GONE);
            } else {
                libraryCloseButton.setVisibility(View.VISIBLE);
                libraryButton.setVisibility(View.VISIBLE);

                // The open and close buttons share one toggle; animateLibraryForm picks the
                // direction from libraryFormVisible.
                libraryCloseButton.setOnClickListener(v -> animateLibraryForm());

                libraryButton.setOnClickListener(v -> animateLibraryForm());
            }

            loginField = view.findViewById(R.id.login);
            passwordField = view.findViewById(R.id.password);
            loginUnderline = view.findViewById(R.id.login_underline);
            loginError = view.findViewById(R.id.login_error);
            passwordUnderline = view.findViewById(R.id.password_underline);
            passwordError = view.findViewById(R.id.password_error);

            // Typing undoes the error marking from attemptLogin or didFailToLogin: the underline
            // is enabled again and the error text is cleared.
            loginField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    loginUnderline.setEnabled(true);
                    loginError.setText("");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Does for the password the same as the login watcher: typing re-enables the underline
            // and clears the error text.
            passwordField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passwordUnderline.setEnabled(true);
                    passwordError.setText("");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            loginPasswordHide = view.findViewById(R.id.login_password_hide);

            // Any editor action on the password field submits the form; returning false reports
            // the action as not consumed.
            passwordField.setOnEditorActionListener((v, actionId, event) -> {
                attemptLogin();
                return false;
            });

            // The transformation method in use decides the direction: masked text becomes plain,
            // and any other method switches back to masking.
            loginPasswordHide.setOnClickListener(v -> {
                // toggle between hidden and visible password
                if (passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the swap, so further typing
                // continues after the last character.
                passwordField.setSelection(passwordField.getText().length());
            });

            View libraryLoginButton = view.findViewById(R.id.library_sign_in_btn);
            libraryLoginButton.setOnClickListener(v -> attemptLogin());

            emailBlock.setOnClickListener(v -> appNavigator.getValue().openChangeEmailScreen(getContext()));

            // The phone row is shown only when the use case returns true, but its click handler is
            // set in both cases.
            if (isRalvaNoFeatureEnabledUseCase.getValue().invoke()) {
                phoneNumberBlock.setVisibility(View.VISIBLE);
            } else {
                phoneNumberBlock.setVisibility(View.GONE);
            }
            // The phone is read when the click happens, so the current user's value is used.
            phoneNumberBlock.setOnClickListener(v -> appNavigator.getValue().openRalvaNoScreen(getContext(),
                accountProvider.getValue().getUser().getPhone()));

            // The email is read when the click happens, like the phone above, so the screen
            // receives the current user's address.
            changePassBlock.setOnClickListener(v -> appNavigator.getValue().showPasswordRestorationScreen(getContext(),
                accountProvider.getValue().getUser().getEmail()));

            View logoutView = view.findViewById(R.id.edit_profile_logout);
            // On 10-inch tablets the logout entry is hidden and gets no handler.
            if (Utils.is10Tablet(getActivity())) {
                logoutView.setVisibility(View.GONE);
            } else {
                logoutView.setVisibility(View.VISIBLE);
                logoutView.setOnClickListener(v -> accountProvider.getValue().logout());
            }
        }
        return view;
    }

    /**
     * Removes the delegate added in onViewCreated before the view goes away, so account callbacks
     * stop reaching views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        authProvider.getValue().removeDelegate(this);
        super.onDestroyView();
    }

    /**
     * Fills the views here rather than in onCreateView because updateProfileViews reads getView();
     * the delegate is added after this first fill.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateProfileViews();
        authProvider.getValue().addDelegate(this);
    }

    /**
     * Turns a failed cast into a RuntimeException that names the context, so a host without
     * RegisterStartDelegate fails as soon as the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            registerStartDelegate = (ProfileFragment.RegisterStartDelegate) context;
        } catch (ClassCastException e) {
            throw new RuntimeException(context.toString() + " must implement RegisterStartDelegate");
        }
    }

    /**
     * Does nothing while getView() is null. Otherwise it re-reads the current user and either
     * shows the empty state, or shows the content and refreshes the social list, email, phone and
     * password rows.
     */
    public final void updateProfileViews() {
        User user = accountProvider.getValue().getUser();
        View root = getView();

        if (root != null) {
            if (user == null || user.isAutoUser()) {
                root.findViewById(R.id.empty_state_login).setVisibility(View.VISIBLE);
                root.findViewById(R.id.content).setVisibility(View.GONE);

            } else {
                root.findViewById(R.id.empty_state_login).setVisibility(View.GONE);
                root.findViewById(R.id.content).setVisibility(View.VISIBLE);

                updateSocnetList();

                TextView userEmailTextView = root.findViewById(R.id.mail_address);
                TextView changeEmailTextView = root.findViewById(R.id.change_email);
                // A null or empty email hides the address and shows the change-email prompt.
                if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                    userEmailTextView.setVisibility(View.VISIBLE);
                    userEmailTextView.setText(user.getEmail());
                    changeEmailTextView.setVisibility(View.GONE);
                } else {
                    userEmailTextView.setVisibility(View.GONE);
                    changeEmailTextView.setVisibility(View.VISIBLE);
                }

                TextView phone = root.findViewById(R.id.phone_number);
                TextView changePhone = root.findViewById(R.id.change_phone);
                if (user.getPhone() != null && !user.getPhone().isEmpty()) {
                    phone.setVisibility(View.VISIBLE);
                    // The stored phone gets a "+" prefix for display; for example, 12345 is shown
                    // as +12345.
                    phone.setText(String.format("+%s", user.getPhone()));
                    changePhone.setVisibility(View.GONE);
                } else {
                    phone.setVisibility(View.GONE);
                    changePhone.setVisibility(View.VISIBLE);
                }

                // The password and email-edit rules apply only when the user has no password. If a
                // password exists, the change-password block is shown and the email block enabled.
                if (user.getPassword() == null || user.getPassword().isEmpty()) {

                    // Without a password, a known email locks the email block and hides its
                    // prompt, while a missing email keeps the block tappable so one can be added.
                    changePassBlock.setVisibility(View.GONE);
                    if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                        emailBlock.setEnabled(false);
                        emailBlock.findViewById(R.id.change_email).setVisibility(View.GONE);
                    } else {
                        emailBlock.setEnabled(true);
                        emailBlock.findViewById(R.id.change_email).setVisibility(View.VISIBLE);
                    }
                } else {
                    // With a password, change_email keeps the visibility set by the email check
                    // above.
                    changePassBlock.setVisibility(View.VISIBLE);
                    emailBlock.setEnabled(true);
                }
            }
        }
    }

    /**
     * Builds a new item list and adapter on each call. An item can be attached when the user has
     * no id for that network; its label is then the invite string, and otherwise the stored user
     * name. A null user or a biblio type of 2 hides the whole social section.
     */
    public final void updateSocnetList() {
        User user = accountProvider.getValue().getUser();
        final boolean isGlobalApp = appConfigurationProvider.getValue().getAppConfiguration().isLitresGlobal();
        if (user != null && user.getBiblioType() != 2) {
            socnetItems = new ArrayList<>();
            // The VKONTAKTE and OK entries follow the same language and build checks as the PIN
            // row.
            if (!Utils.isPolandLang() && !Utils.isHebrewLang() && !isGlobalApp) {
                socnetItems.add(new SocnetItem(user.getVkUserId() == null, user
                    .getVkUserId() == null ? getResources()
                    .getString(R.string.signup_social_enter_using_vk_lower)
                    : user.getVkUserName(), R.drawable.ic_vk_app_icon,
                    SocNet.VKONTAKTE.toString()));
                socnetItems.add(new SocnetItem(user.getOkUserId() == null, user
                    .getOkUserId() == null ? getResources()
                    .getString(R.string.signup_social_enter_using_ok_lower)
                    : user.getOkUserName(), R.drawable.ic_ok_app_icon,
                    SocNet.OK.toString()));
            }
            // The Google entry depends only on the use case, so it can be the only item on the
            // global build or for Polish and Hebrew.
            if(isNeedShowGoogleAuthUseCase.getValue().invoke()) {
                socnetItems
                    .add(new SocnetItem(user.getGpUserId() == null, user
                        .getGpUserId() == null ? getResources()
                        .getString(R.string.signup_social_enter_using_gp_lower)
                        : user.getGpUserName(), R.drawable.ic_google_logo,
                        SocNet.GOOGLE_PLUS.toString()));
            }

            // The adapter gets the same list object that socnetItems now refers to, so item edits
            // in the success callbacks show after notifyItemChanged.
            final SocnetRecyclerAdapter adapter = new SocnetRecyclerAdapter(socnetItems);
            socnetList.setVisibility(View.VISIBLE);
            // Skipped during onCreateView, when getView() is still null; the labels are updated on
            // later calls.
            if (getView() != null) {
                getView().findViewById(R.id.socnet_label_invite).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.socnet_label).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.view_social_network_shadow).setVisibility(View.VISIBLE);
            }
            socnetList.setAdapter(adapter);
        } else {
            socnetList.setVisibility(View.GONE);
            if (getView() != null) {
                getView().findViewById(R.id.socnet_label_invite).setVisibility(View.GONE);
                getView().findViewById(R.id.socnet_label).setVisibility(View.GONE);
                getView().findViewById(R.id.view_social_network_shadow).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the stored display name for the given network, or null for any other enum value; it
     * needs a non-null current user.
     */
    public String getUserNameBySocnet(SocNet socnet) {
        User user = accountProvider.getValue().getUser();
        String result = null;
        switch (socnet) {
            case VKONTAKTE:
                result = user.getVkUserName();
                break;
            case OK:
                result = user.getOkUserName();
                break;
            case GOOGLE_PLUS:
                result = user.getGpUserName();
                break;
        }
        return result;
    }

    public void showProgress() {
        // Uses the application instance for the message text, so no fragment context is needed.
        LTDialog.showProgressDialog(LitresApp.getInstance().getString(R.string.payment_please_wait));
    }

    public void hideProgress() {
        // Closes the progress dialog 300 ms later on the main thread; an error in the stream is
        // only logged.
        Observable.just("").delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(s -> LTDialog.closeProgressDialog(),
                throwable -> logger.getValue().d("hideProgress failed: " + throwable.getMessage()));
    }

    /**
     * Inner class that backs one row of the social list; shortName equals SocNet.toString() and is
     * the key the callbacks use to find the row, while the label and attach flag change after
     * attach or detach.
     */
    public class SocnetItem {
        public boolean availableForAttach;
        public String  socnetLabel;
        public final int    iconId;
        public final String shortName;

        public SocnetItem(boolean availableForAttach, String socnetLabel, int iconId, String shortName) {
            this.availableForAttach = availableForAttach;
            this.socnetLabel = socnetLabel;
            this.iconId = iconId;
            this.shortName = shortName;
        }

        public boolean isAvailableForAttach() {
            return availableForAttach;
        }

        public void setAvailableForAttach(boolean availableForAttach) {
            this.availableForAttach = availableForAttach;
        }

        public String getSocnetLabel() {
            return socnetLabel;
        }

        public void setSocnetLabel(String socnetLabel) {
            this.socnetLabel = socnetLabel;
        }

        public int getIconId() {
            return iconId;
        }

        public String getShortName() {
            return shortName;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void socnetAttachFail(@NonNull SocNetAttachFailure error, String text, SocNet socnet) {
        hideProgress();
        updateSocnetList();
        switch (error) {
            case LoginError:
                Toast.makeText(getContext(), R.string.socnet_login_error, Toast.LENGTH_LONG).show();
                break;
            case SocNetAlreadyAttached:
                Toast.makeText(getContext(), R.string.socnet_already_attached, Toast.LENGTH_LONG).show();
                break;
            case NetworkConnectionFailure:
                Toast.makeText(getContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                break;
            case Other:
                Toast.makeText(
                    LitresApp.getInstance(),
                    LitresApp.getInstance()
                        .getString(R.string.profile_settings_error_socnet_add)
                        + text, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void socnetAttachSuccess(SocNet socnet) {
        hideProgress();
        for (SocnetItem item : socnetItems) {
            if (item.getShortName().equals(socnet.toString())) {
                item.setSocnetLabel(getUserNameBySocnet(socnet));
                item.setAvailableForAttach(false);
                // SocnetItem keeps Object equality, so indexOf finds this same item and only that
                // row is redrawn.
                socnetList.getAdapter().notifyItemChanged(socnetItems.indexOf(item));
            }
        }
    }

    @Override
    public void socnetCancel(SocNet socnet) {
        hideProgress();
        updateSocnetList();
    }

    @Override
    public void socnetDetachFail(@NonNull SocNetDetachFailure error, String text, SocNet socnet) {
        hideProgress();
        updateSocnetList();
        switch (error) {
            case SingleSocNet:
                Toast.makeText(LitresApp.getInstance(), R.string.profile_settings_error_socnet_detach_last, Toast.LENGTH_SHORT).show();
                break;
            case NetworkConnectionFailure:
                Toast.makeText(getContext(), R.string.internet_not_available, Toast.LENGTH_SHORT).show();
                break;
            case Other:
                Toast.makeText(
                    LitresApp.getInstance(),
                    LitresApp.getInstance()
                        .getString(R.string.profile_settings_error_socnet_remove)
                        + text,
                    Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void socnetDetachSuccess(SocNet socnet) {
        hideProgress();
        for (SocnetItem item : socnetItems) {
            if (item.getShortName().equals(socnet.toString())) {
                String label = null;
                switch (socnet) {
                    case VKONTAKTE:
                        label = getResources().getString(R.string.vk);
                        break;
                    case OK:
                        label = getResources().getString(R.string.ok);
                        break;
                    case GOOGLE_PLUS:
                        label = getResources().getString(R.string.non_translatable_google);
                        break;
                }
                item.setSocnetLabel(label);
                item.setAvailableForAttach(true);
                socnetList.getAdapter().notifyItemChanged(socnetItems.indexOf(item));
            }
        }
    }

    @Override
    public void updateSuccess() {
        if (isAdded()) {
            logger.getValue().d("changes saved");
            Toast.makeText(getContext(), R.string.profile_settings_changes_saved, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateFailure(int error, String err) {
        if (isAdded()) {
            logger.getValue().d("changes not saved");
            // connection failure gets a generic message instead of the server text
            if(error == 200004){
                err = getContext().getString(R.string.catalit_failed_connection);
            }
            Toast.makeText(LitresApp.getInstance(), err, Toast.LENGTH_SHORT).show();
        }
        refreshUserScenario.getValue().invokeJava();
    }

    /**
     * Animates the form height over 300 ms from its current height to the pixel size of 240 dp
     * when opening, or to 0 when closing. The button fades at the same time, to 0 when opening and
     * back to 1 when closing.
     */
    public final void animateLibraryForm() {
        int endHeight;
        float endAlpha;

        if (libraryFormVisible) {
            endHeight = 0;
            endAlpha = 1f;
        } else {
            endHeight = UiUtils.dpToPx(240);
            endAlpha = 0f;
        }

        // Starts from the current measured height, so a second tap partway through runs from where
        // the form is now.
        ValueAnimator animator = ValueAnimator.ofInt(librarySignLayout.getHeight(), endHeight).setDuration(300);
        animator.addUpdateListener(animation -> {
            final int val = (int) animation.getAnimatedValue();
            // Writing the layout param and requesting layout on every frame is what resizes the
            // form.
            librarySignLayout.getLayoutParams().height = val;
            librarySignLayout.requestLayout();
        });

        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();

        libraryButton.animate()
            .alpha(endAlpha)
            .setDuration(300)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The flag flips only when the fade ends, and the button's visibility is set
                    // from the new value: GONE while the form is open.
                    libraryFormVisible = !libraryFormVisible;
                    if (libraryFormVisible) {
                        libraryButton.setVisibility(View.GONE);
                    } else {
                        libraryButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            })
            .start();
    }

    /**
     * Does nothing without a current user. It checks the login first and then the password, so
     * with both empty only the login error is shown.
     */
    public final void attemptLogin() {
        final User user = accountProvider.getValue().getUser();
        if (user != null) {
            libraryLogin = loginField.getText().toString();
            libraryPassword = passwordField.getText().toString();

            if (libraryLogin.isEmpty()) {
                loginUnderline.setEnabled(false);
                loginError.setText(getContext().getString(R.string.signup_library_error_login_empty));
                loginField.requestFocus();
            } else if (libraryPassword.isEmpty()) {
                passwordUnderline.setEnabled(false);
                passwordError.setText(getContext().getString(R.string.signup_error_password_no));
                passwordField.requestFocus();

            } else {
                // Hides the keyboard only once both values pass the checks.
                hideKeyBoard(loginField);
                loginInProgress = true;

                // An auto user is logged in at once; a signed-in user is asked first in the merge
                // dialog, which calls acceptMerge with the stored credentials.
                if (user.isAutoUser()) {
                    showProgress();
                    authUsingLoginScenario.getValue().invokeJava(libraryLogin, libraryPassword);
                } else {
                    showLibraryMergeDialog(libraryLogin);
                }
            }
        }
    }

    /**
     * Registers the fragment as the dialog's listener, so the answer comes back through
     * acceptMerge or declineMerge.
     */
    private void showLibraryMergeDialog(String login) {
        final LibraryMergeWithUserDialog.Builder builder = LibraryMergeWithUserDialog.newBuilder();
        builder.setLibraryLogin(login);
        builder.setListener(this);
        LTDialogManager.getInstance()
            .showDialog(builder.build());
    }

    @Override
    public void userDidUpdate() {
        updateProfileViews();
    }

    @Override
    public void userDidLogin() {
        hideProgress();
        updateProfileViews();
        loginInProgress = false;

        if (libraryFormVisible && !(Utils.isPolandLang() || Utils.isHebrewLang())) {
            animateLibraryForm();
        }
    }

    @Override
    public void userDidLogout(@NonNull User oldUser, @Nullable User newUser) {
        if (newUser == null) {
            updateProfileViews();
            loginInProgress = false;
        }
    }

    @Override
    public void acceptMerge() {
        showProgress();
        authUsingLoginScenario.getValue().invokeJava(libraryLogin, libraryPassword);
    }

    @Override
    public void declineMerge() {
        loginInProgress = false;
        hideProgress();
    }

    @Override
    public void didFailToLogin(String email, int code, String errorText) {
        hideProgress();
        updateProfileViews();
        loginInProgress = false;
        if (code == 200005) {
            // school account
            LTDialogManager.getInstance()
                .showDialog(LoginNotAllowedDialog.newBuilder().setIsSchool().build());
        } else if (code == 101059) {
            // library account
            LTDialogManager.getInstance()
                .showDialog(LoginNotAllowedDialog.newBuilder().setIsLibraryMan().build());
        } else if (code == 101178) {
            // 101178 both shows a toast and marks the login field with the same message, moving
            // focus there.
            Toast.makeText(LitresApp.getInstance(),
                LitresApp.getInstance().getString(R.string.error_unite_lib_users),
                Toast.LENGTH_SHORT).show();
            loginUnderline.setEnabled(false);
            loginError.setText(R.string.error_unite_lib_users);
            loginField.requestFocus();
        } else if (code != 199996) {
            // 199996 is silently ignored
            Toast.makeText(LitresApp.getInstance(), LitresApp.getInstance().getString(
                R.string.profile_settings_error_socnet_login), Toast.LENGTH_SHORT).show();
        }
    }
}
