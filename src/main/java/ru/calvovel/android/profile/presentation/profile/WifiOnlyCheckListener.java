/*
 * Passes each checked-state change of the Wi-Fi-only switch to the profile fragment's view model,
 * which must exist by then because it is read without a null check.
 */
package ru.calvovel.android.profile.presentation.profile;

import android.widget.CompoundButton;

/** Wi-Fi-only download setting listener. */
public final class WifiOnlyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileFragment fragment;
    public WifiOnlyCheckListener(ProfileFragment fragment) { this.fragment = fragment; }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.viewModel.changeWifiOnlySetting(isChecked);
    }
}
