/*
 * Turns adult-content safe mode on or off from a two-position setting spinner, tagging each call
 * with the profile source.
 */
package ru.calvovel.android.profile.presentation.profile;

import ru.calvovel.android.adultdialog.AdultContentManager;
import ru.calvovel.android.profile.presentation.SettingSpinnerView;

/**
 * Safe mode toggle listener.
 */
public final class SafeModeSwitchListener implements SettingSpinnerView.OnValueChangeListener {
    public final ProfileFragment fragment;
    public final AdultContentManager adultContentManager;
    public SafeModeSwitchListener(ProfileFragment fragment, AdultContentManager adultContentManager) {
        this.fragment = fragment;
        this.adultContentManager = adultContentManager;
    }
    @Override
    public void onNewValue(int position) {
        // The progress dialog is shown before the branch, so a position other than 0 or 1 still
        // shows it without any mode change.
        fragment.commonDependencyProvider.getValue().provideExtendedUi().showProgressDialog();
        // Position 0 turns safe mode on; position 1 turns it off.
        if      (position == 0) adultContentManager.turnOnSafeMode("profile");
        else if (position == 1) adultContentManager.turnOffSafeMode("profile");
    }
}
