/*
 * Forwards a tap on a show-more reader setting row to the adapter's listener as a boolean change
 * for that row's setting.
 */
package reader.settings.listeners;

import android.view.View;

import ru.calvovel.android.reader.settings.adapter.showmore.ReaderSettingsShowMoreAdapter;
import ru.calvovel.android.reader.settings.adapter.showmore.ReaderSettingsShowMoreAdapterItem;

public final class ShowMoreSettingClickListener implements View.OnClickListener {

    public final ReaderSettingsShowMoreAdapter adapter;
    public final ReaderSettingsShowMoreAdapterItem item;

    public ShowMoreSettingClickListener(ReaderSettingsShowMoreAdapter readerSettingsShowMoreAdapter, ReaderSettingsShowMoreAdapterItem readerSettingsShowMoreAdapterItem) {
        this.adapter = readerSettingsShowMoreAdapter;
        this.item = readerSettingsShowMoreAdapterItem;
    }

    /**
     * Reports the item's setting as true on every click, whatever value the setting held before.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // (ReaderSettingsShowMoreViewHolder.DEFAULT_VALUE: the built holder holds no such constant; the read had no effect)
        adapter.getListener().onReaderSettingBooleanChanged(item.getReaderSetting(), true);
    }
}
