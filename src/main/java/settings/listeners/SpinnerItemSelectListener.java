/*
 * Forwards the position picked in a font spinner to the font-change listener held by
 * ReaderSettingTypeface. Clearing the selection does nothing.
 */
package settings.listeners;

import android.view.View;
import android.widget.AdapterView;

import ru.calvovel.android.reader.settings.view.ReaderSettingTypeface;

public final class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final ReaderSettingTypeface typeface;

    public SpinnerItemSelectListener(ReaderSettingTypeface readerSettingTypeface) {
        this.typeface = readerSettingTypeface;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // The listener is read from the view on each selection, so one set after this object was
        // built is still used. If none is set, the selection is dropped.
        ReaderSettingTypeface.OnFontChangeListener onFontChangeListener = this.typeface.fontChangeListener;
        if (onFontChangeListener != null) {
            // This passes the adapter position, not the row id, so positions must map to fonts in
            // the spinner's item order.
            onFontChangeListener.onNewValue(i);
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
