/*
 * Handles a click on one entry of the reader settings select adapter. It reports that entry's
 * setting, with the entry's expanded flag inverted, to the listener the adapter holds. The
 * listener is read from the adapter when the click happens, not at construction, so whichever
 * listener the adapter holds at that moment is the one notified.
 */
package app.review.ui;

import android.view.View;

import ru.calvovel.android.reader.settings.ReaderSettingFragment;
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapter;
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapterItem;

public final class ReaderSettingClickListener implements View.OnClickListener {

    public final ReaderSettingsSelectAdapter adapter;
    public final ReaderSettingsSelectAdapterItem item;

    public ReaderSettingClickListener(ReaderSettingsSelectAdapter readerSettingsSelectAdapter, ReaderSettingsSelectAdapterItem readerSettingsSelectAdapterItem) {
        this.adapter = readerSettingsSelectAdapter;
        this.item = readerSettingsSelectAdapterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ReaderSettingFragment.OnReaderSettingsChangedListener listener = this.adapter.listener;
        ReaderSettingsSelectAdapterItem item = this.item;
        // Toggles the expanded state of the setting
        listener.onReaderSettingBooleanChanged(item.getReaderSetting(), !item.isExpanded());
    }
}
