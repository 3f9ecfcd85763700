/*
 * Forwards each seek bar value change to the adapter's listener, paired with the reader setting of
 * the item this listener was built for.
 */
package app.reader.settings2;

import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapter;
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapterItem;
import ru.calvovel.android.reader.settings.view.ReaderSettingSeekBar;

/**
 * One instance serves one adapter and item pair.
 */
public final class SeekBarValueListener implements ReaderSettingSeekBar.OnValueChangeListener {
    public final ReaderSettingsSeekBarAdapter adapter;
    public final ReaderSettingsSeekBarAdapterItem item;

    public SeekBarValueListener(ReaderSettingsSeekBarAdapter readerSettingsSeekBarAdapter, ReaderSettingsSeekBarAdapterItem readerSettingsSeekBarAdapterItem) {
        this.adapter = readerSettingsSeekBarAdapter;
        this.item = readerSettingsSeekBarAdapterItem;
    }

    @Override // ru.calvovel.android.reader.settings.view.ReaderSettingSeekBar.OnValueChangeListener
    public final void onValueChanged(int value) {
        // getReaderSetting is called again on every change, and no value is cached here.
        this.adapter.listener.onReaderSettingNumberChanged(this.item.getReaderSetting(), value);
    }
}
