/*
 * Serves two click handlers picked by kind: kind 0 flips a reader settings switch, and any other
 * kind handles a tap on a colour palette button. For the palette, first supplies the buttons list
 * and colorChangeListener, and second is the button this listener was built for.
 */
package reader.settings.clicks;

import android.view.View;

import java.util.Iterator;

import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapter;
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapterItem;
import ru.calvovel.android.reader.settings.view.ReaderSettingColorPalette;
import ru.calvovel.android.reader.settings.view.ReaderSettingColorPaletteButton;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SettingsClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                ReaderSettingsSwitchAdapter.ReaderSettingsSwitchViewHolder holder = (ReaderSettingsSwitchAdapter.ReaderSettingsSwitchViewHolder) this.first;
                ReaderSettingsSwitchAdapterItem item = (ReaderSettingsSwitchAdapterItem) this.second;
                // The switch is set from the item's stored state, not from the view, so repeated
                // taps keep setting the same value while item.isEnabled() stays unchanged.
                holder.getView().setChecked(!item.isEnabled());
                return;
            default:
                ReaderSettingColorPalette palette = (ReaderSettingColorPalette) this.first;
                ReaderSettingColorPaletteButton btn = (ReaderSettingColorPaletteButton) this.second;
                // All buttons are disabled while the click is handled and re-enabled at the end,
                // whether or not the selection changed.
                Iterator it = palette.buttons.iterator();
                while (it.hasNext()) {
                    ((View) it.next()).setEnabled(false);
                }
                // The check uses the captured second button, while the selection below uses the
                // clicked view.
                if (!btn.isSelected()) {
                    ReaderSettingColorPaletteButton button = (ReaderSettingColorPaletteButton) view;
                    Iterator it2 = palette.buttons.iterator();
                    while (it2.hasNext()) {
                        ((View) it2.next()).setSelected(false);
                    }
                    // With no listener, every button ends deselected.
                    if (palette.colorChangeListener != null) {
                        button.setSelected(true);
                        int color = button.getColor();
                        Object tag = button.getTag();
                        // Tags 5 and up send true, so tag 3 sends false and tag 7 sends true; a
                        // tag that is not an Integer throws.
                        if (((Integer) tag).intValue() >= 5) {
                            z = true;
                        }
                        palette.colorChangeListener.onColorChange(color, z);
                    }
                }
                Iterator it3 = palette.buttons.iterator();
                while (it3.hasNext()) {
                    ((View) it3.next()).setEnabled(true);
                }
                return;
        }
    }
}
