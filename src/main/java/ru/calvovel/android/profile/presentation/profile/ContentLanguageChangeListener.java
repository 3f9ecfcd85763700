/*
 * Maps a spinner position to a language from the list captured at construction, records the change
 * in analytics, and then hands the language id to the profile fragment's view model.
 */
package ru.calvovel.android.profile.presentation.profile;

import java.util.List;

import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.network.models.LanguageConfig;
import ru.calvovel.android.profile.presentation.SettingSpinnerView;

public final class ContentLanguageChangeListener implements SettingSpinnerView.OnValueChangeListener {
    public final ProfileFragment fragment;
    public final List<LanguageConfig> languages;
    public ContentLanguageChangeListener(ProfileFragment fragment, List<LanguageConfig> languages) { this.fragment = fragment; this.languages = languages; }
    @Override
    public void onNewValue(int position) {
        // A null or empty list leaves nothing to map, so neither analytics nor the view model is
        // touched.
        if (languages == null || languages.isEmpty()) return;
        // The position must index the list the spinner was built from; a larger position throws.
        String languageIso = languages.get(position).getId();
        Analytics.INSTANCE.getAppAnalytics().trackContentLanguageChange(languageIso);
        fragment.viewModel.setContentLanguage(languageIso);
    }
}
