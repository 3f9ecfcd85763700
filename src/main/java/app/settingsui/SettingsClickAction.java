/*
 * No-argument action that forwards one settings event to the stored callback, chosen by index.
 * Index 0 requests the font picker, and every other index sends a font-size change.
 */
package app.settingsui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactEvent;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

public final class SettingsClickAction implements Function0 {
    public final int index;
    public final Function1 onAction;

    public SettingsClickAction(int index, Function1 onAction) {
        this.index = index;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Function1 function1 = this.onAction;
        switch (index) {
            case 0:
                function1.invoke(ReaderSettingsCompactEvent.OpenFontPicker.INSTANCE);
                return Unit.INSTANCE;
            default:
                // The delta is fixed at 1, and each invocation creates a fresh FontSizeDelta
                // carrying it.
                function1.invoke(new SettingsAction.FontSizeDelta(1));
                return Unit.INSTANCE;
        }
    }
}
