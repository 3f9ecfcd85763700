/*
 * Passes a compound button's checked state straight to the download helper's auto-download
 * setting; the listener holds no state, so one instance can serve any button.
 */
package ru.calvovel.android.profile.presentation.profile;

import android.widget.CompoundButton;

import ru.calvovel.android.downloader.helpers.LtDownloadHelper;

/**
 * Auto-download listener — toggles automatic downloads.
 */
public final class AutoDownloadCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LtDownloadHelper.setAutoDownload(isChecked);
    }
}
