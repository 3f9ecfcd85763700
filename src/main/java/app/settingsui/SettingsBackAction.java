/*
 * Click handler that, when invoked, sends one value to the stored callback and returns Unit. Index
 * 0 sends the full-settings Back event, and any other index sends Boolean.TRUE, so the callback
 * must accept both types.
 */
package app.settingsui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullEvent;

public final class SettingsBackAction implements Function0 {
    public final int index;
    public final Function1 onAction;

    public SettingsBackAction(int index, Function1 onAction) {
        this.index = index;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Function1 function1 = this.onAction;
        if (index == 0) {
            function1.invoke(ReaderSettingsFullEvent.Back.INSTANCE);
            return Unit.INSTANCE;
        }
        function1.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
