/*
 * Click listener whose onClick only reads the ReaderSettingFragment companion and takes no other
 * action.
 */
package ru.calvovel.android.reader.settings;

import android.view.View;

public final class NoOpReaderSettingsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ReaderSettingFragment.Companion companion = ReaderSettingFragment.Companion;
    }

}
