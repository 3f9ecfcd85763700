package ru.calvovel.android.reader.settings;

import android.view.View;

/**
 * Holds no state, so one instance can serve as the click listener for many views.
 */
public final class ReaderSettingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Only touches the fragment's companion; the click itself does nothing.
        ReaderSettingFragment.Companion companion = ReaderSettingFragment.Companion;
    }
}
