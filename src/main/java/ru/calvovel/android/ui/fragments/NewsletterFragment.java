/*
 * Newsletter settings screen with a push-notification switch, the user's e-mail linked to
 * authorization, and an entry that opens the author subscription list. While its view exists, the
 * fragment is registered with AuthProvider as a user-update delegate and redraws the e-mail on
 * login or update. onViewCreated finds the views and sets the switch from the stored preference;
 * onResume then replaces that with the system notification setting, so both depend on the views
 * found in onViewCreated. Arguments can request that the subscription list be opened once when the
 * view is created.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import app.clicklisteners.AuthClickListener;
import app.viewclicks.CloseClickListener;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;
import ru.calvovel.android.notifications.server.ServerPushHelper;
import ru.calvovel.android.profile.presentation.profile.SettingsCheckedChangeListener;

public class NewsletterFragment extends BaseFragment implements AccountManager.UpdateUserDelegate {

    public static final String EXTRA_KEY_NAVIGATE_SUBCSR =
            "NewsletterFragment.extras.EXTRA_KEY_NAVIGATE_SUBCSR";
    public static final String EXTRA_KEY_NAVIGATE_SUBCSR_FROM =
            "NewsletterFragment.extras.EXTRA_KEY_NAVIGATE_SUBCSR_FROM";
    public LinearLayout emailBlock;
    public SwitchCompat pushSwitch;
    public SettingsCheckedChangeListener pushListener;
    /**
     * The Lazy injections are resolved on their first getValue, while authProvider is fetched
     * eagerly in the instance initializer below.
     */
    public final Lazy<ServerPushHelper> serverPushHelper = KoinJavaComponent.inject(ServerPushHelper.class);
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    public final AuthProvider authProvider;
    public final Lazy<ShowDialogUseCase> showDialogUseCase = KoinJavaComponent.inject(ShowDialogUseCase.class);

    {
        authProvider = (AuthProvider) KoinJavaComponent.get(AuthProvider.class);
    }

    public static NewsletterFragment newInstance() {
        Bundle args = new Bundle();

        NewsletterFragment fragment = new NewsletterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with removal in onDestroyView, so the fragment is not called back after its view
        // is gone.
        authProvider.addDelegate(this);
        View view = inflater.inflate(ru.calvovel.android.R.layout.fragment_newsletters, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        authProvider.removeDelegate(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPushSwitch();
    }

    public final void refreshPushSwitch() {
        // The listener is detached while the state is set in code so that pushListener does not
        // treat the change as a user toggle; it is reattached afterwards.
        pushSwitch.setOnCheckedChangeListener(null);
        boolean areNotEnabled = NotificationManagerCompat.from(getContext())
                .areNotificationsEnabled();
        pushSwitch.setChecked(areNotEnabled);
        pushSwitch.setOnCheckedChangeListener(pushListener);
        // Syncs the stored preference to the system setting, so the value read in onViewCreated is
        // the one seen at the last resume.
        LTPreferences.getInstance().putBoolean("RegistrationIntentService.PUSH_ENABLED", areNotEnabled);

    }

    public final void openSubscriptionList(String screen) {
        String category = "Newsletter";
        String action = screen;
        String label = "Open authors subscription list";

        // track opening of the subscription list
        Analytics.INSTANCE.getAppAnalytics().trackEvent(category, action, label);

        // Opens NewsletterFragmentListSubscription inside a full-screen placeholder; the hosting
        // activity must implement BaseNavigation or the cast below throws ClassCastException.
        FullScreenPlaceholderFragment fragment = FullScreenPlaceholderFragment.newInstance(NewsletterFragmentListSubscription.class,
                null, R.drawable.ic_ab_back, getContext().getString(R.string.list_of_subscription));

        ((BaseNavigation) getActivity()).pushFragment(fragment);
    }

    public final void showUserEmail() {
        User user = accountProvider.getValue().getUser();
        TextView emailView = getView().findViewById(ru.calvovel.android.R.ViewIds.mail_address);
        String email;
        // A missing user, a null e-mail or an empty e-mail all fall back to the
        // authorization_add_mail_title string.
        if (user != null && user.getEmail() != null && !user.getEmail().isEmpty()) {
            email = user.getEmail();
        } else {
            email = getActivity().getResources().getString(R.string.authorization_add_mail_title);
        }
        emailView.setText(email);
        emailBlock.setOnClickListener(new AuthClickListener(1, this, user));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        emailBlock = (LinearLayout) getView().findViewById(ru.calvovel.android.R.ViewIds.emailblock);
        pushSwitch = (SwitchCompat) getView().findViewById(ru.calvovel.android.R.ViewIds.push_enabled);
        // Defaults to true when nothing has been stored; onResume overwrites this with the actual
        // system setting.
        boolean pushEnabled = LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true);
        pushSwitch.setChecked(pushEnabled);
        pushListener = new SettingsCheckedChangeListener(this, 1);
        pushSwitch.setOnCheckedChangeListener(pushListener);

        TextView subscriptionListView = view.findViewById(ru.calvovel.android.R.ViewIds.tv_newsletters_list_of_subscription);

        subscriptionListView.setOnClickListener(new CloseClickListener(this, 6));
        Bundle arguments = getArguments();

        if (arguments != null) {
            // The flag is consumed once: after the list opens, the arguments are replaced by a
            // copy with the flag false, so recreating the fragment does not open the list again.
            if (arguments.containsKey(EXTRA_KEY_NAVIGATE_SUBCSR) &&
                    arguments.getBoolean(EXTRA_KEY_NAVIGATE_SUBCSR)) {
                // When no origin was passed, this default label becomes the analytics action.
                String from = arguments.getString(EXTRA_KEY_NAVIGATE_SUBCSR_FROM, "Newsletter authors subscription list clicked");
                openSubscriptionList(from);
                Bundle newArgs = new Bundle();
                if (getArguments() != null) {
                    newArgs.putAll(getArguments());
                    newArgs.putBoolean(EXTRA_KEY_NAVIGATE_SUBCSR, false);
                }
                setArguments(newArgs);
            }
        }
        showUserEmail();
    }

    @Override
    public void didFailToLogin(@NonNull String login, int error, @NonNull final String message) {
    }

    @Override
    public void userDidLogin() {
        showUserEmail();
    }

    @Override
    public void userDidLogout(@Nullable User user) {
    }

    @Override
    public void userDidUpdate() {
        showUserEmail();
    }
}
