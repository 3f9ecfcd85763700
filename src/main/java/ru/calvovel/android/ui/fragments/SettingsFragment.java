/*
 * Builds the settings screen: a push-notification switch, an interface language spinner, a content
 * language spinner and an about button. The push switch shows a stored preference, but it is
 * forced off, and the preference is written as false, whenever the system reports that
 * notifications are disabled. The content language list is filled from ContentLanguageHelper, and
 * filled again whenever the remote config manager reports a refresh; this fragment is subscribed
 * to that manager while it is attached.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;

import java.util.List;

import app.android.ui.fragments.listeners.OnAboutClickListener;
import app.android.ui.fragments.listeners.OnContentValueChangeListener;
import app.android.ui.fragments.listeners.OnInterfaceValueChangeListener;
import app.android.ui.fragments.listeners.OnPushSwitchChangeListener;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.network.helper.ContentLanguageHelper;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.ui.views.SettingButtonView;
import ru.calvovel.android.ui.views.SettingSpinnerView;
import ru.calvovel.android.ui.views.SettingSwitchView;

public class SettingsFragment extends BaseFragment implements LTRemoteConfigManager.Delegate {
    /**
     * Index returned when the list is empty or no language matches; it selects the first entry.
     */
    public static final int DEFAULT_INDEX = 0;
    public SettingSpinnerView contentLanguageSpinner;
    public SettingSwitchView pushSwitch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and removed on detach.
        LTRemoteConfigManager.getInstance().addDelegate(this);
    }

    @Override
    public void onDetach() {
        LTRemoteConfigManager.getInstance().removeDelegate(this);
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        pushSwitch = rootView.findViewById(R.id.setting_push);
        SettingSpinnerView interfaceSpinner = rootView.findViewById(R.id.setting_interface);
        contentLanguageSpinner = rootView.findViewById(R.id.setting_content);
        SettingButtonView aboutButton = rootView.findViewById(R.id.setting_about);

        pushSwitch.hideBottomLine();
        // Push counts as enabled when the preference has never been written.
        boolean pushEnabled = LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true);
        pushSwitch.setChecked(pushEnabled);

        // The system setting takes priority: if notifications are off at system level, both the
        // switch and the stored flag become false, even if push was enabled before.
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            pushSwitch.setChecked(false);
            LTPreferences.getInstance().putBoolean("RegistrationIntentService.PUSH_ENABLED", false);
        }

        pushSwitch.setOnSwitchChangeListener(new OnPushSwitchChangeListener(this));

        interfaceSpinner.hideBottomLine();
        interfaceSpinner.setVisibility(View.VISIBLE);
        interfaceSpinner.selectValue(LTLocaleHelper.getInstance().getCurrentLanguage());
        interfaceSpinner.setOnValueChangeListener(OnInterfaceValueChangeListener.INSTANCE);

        contentLanguageSpinner.hideBottomLine();
        // On the lib domain the content language row is hidden and updateLanguages is not called,
        // so the row is not filled here.
        if (LTDomainHelper.getInstance().isLibDomain()) {
            contentLanguageSpinner.setVisibility(View.GONE);
        } else {
            contentLanguageSpinner.setVisibility(View.VISIBLE);
            updateLanguages();
        }

        aboutButton.hideBottomLine();
        aboutButton.setOnClickListener(OnAboutClickListener.INSTANCE);
        return rootView;
    }

    /**
     * Rebuilds the spinner entries in the order of the language list, selects the current content
     * language, and installs a listener built from that same list.
     */
    public final void updateLanguages() {
        List<LanguageConfig> languages = ContentLanguageHelper.getLanguages();
        CharSequence[] langNames = new CharSequence[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            langNames[i] = languages.get(i).getTitle();
        }
        contentLanguageSpinner.setValuesResource(langNames);
        // Example: for languages with ids en, ru and de and a current language of de, the index is
        // 2; an id not in the list gives 0, the first entry.
        int index = getSelectedDomainNumber(languages, ContentLanguageHelper.getContentLanguage());
        if (index >= 0) {
            contentLanguageSpinner.selectValue(index);
        }
        contentLanguageSpinner.setOnValueChangeListener(new OnContentValueChangeListener(languages));
    }

    /**
     * Compares ids with TextUtils.equals, which also counts two nulls as equal, and returns the
     * first matching position.
     */
    public int getSelectedDomainNumber(List<LanguageConfig> languages, String lang) {
        if (languages == null || languages.isEmpty()) {
            return DEFAULT_INDEX;
        }

        for (int i = 0; i < languages.size(); i++) {
            if (TextUtils.equals(languages.get(i).getId(), lang)) {
                return i;
            }
        }
        return DEFAULT_INDEX;
    }

    @Override
    public String getScreenName() {
        return "SETTINGS";
    }

    @Override
    public void onRefreshComplete(boolean isSuccess) {
        updateLanguages();
    }
}
