/*
 * Profile screen with two entries, user settings and app settings. Each click opens the matching
 * screen inside a full-screen placeholder with a back icon, pushed onto the host activity. The
 * user-settings entry is shown only to authorized users, and opening it also sends an analytics
 * event.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.managers.ABTestHubManager;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;

/**
 * Allows to go to account settings and application settings
 */
public class ProfileSettingsListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * @return ProfileSettingsListFragment instance
     */
    public static ProfileSettingsListFragment newInstance() {
        Bundle args = new Bundle();
        ProfileSettingsListFragment fragment = new ProfileSettingsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive after the fragment has left its activity are dropped, because
        // pushFragment needs the activity.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        // Stays null for any view id other than the two settings entries, so nothing is pushed for
        // them.
        FullScreenPlaceholderFragment fragment = null;
        switch (view.getId()) {
            case R.id.setting_app:
                // The same string is used both as the content arguments and as the placeholder's
                // toolbar title.
                String fullScreenTitleSettings = LitresApp.getInstance().getString(R.string.nav_drawer_title_settings);
                fragment = FullScreenPlaceholderFragment.newInstance(
                        SettingsFragment.class,
                        ContentFragment.getArguments(fullScreenTitleSettings),
                        R.drawable.ic_ab_back,
                        fullScreenTitleSettings
                );
                break;
            case R.id.setting_user:
                String fullScreenTitleUserSettings = LitresApp.getInstance().getString(R.string.profile_title_user_settings);
                // The event action name may be wrapped by the A/B test manager, using the test key
                // as given, before it is tracked.
                String action = ABTestHubManager.wrapActionIfNecessary("Clicked_edit_profile", "test753");
                Analytics.INSTANCE.getAppAnalytics().trackEvent("On the screen",
                        action,
                        "clicked");
                fragment = FullScreenPlaceholderFragment.newInstance(
                        ProfileEditInfoFragment.class,
                        ContentFragment.getArguments(fullScreenTitleUserSettings),
                        R.drawable.ic_ab_back,
                        fullScreenTitleUserSettings
                );
                break;
            default:
                break;
        }
        if (fragment != null) {
            activity.pushFragment(fragment);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_settings_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View userSettingsView = view.findViewById(R.id.setting_user);
        // Authorization is checked only when the view is created. A login or logout while this
        // view exists does not change the visibility.
        if (!AccountManager.getInstance().isAuthorized()) {
            userSettingsView.setVisibility(View.GONE);
        } else {
            userSettingsView.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the entry is hidden. A hidden view gets no taps.
        userSettingsView.setOnClickListener(this);
        view.findViewById(R.id.setting_app).setOnClickListener(this);
    }
}
