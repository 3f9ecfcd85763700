/*
 * Turns a raw value into a SettingsAction and hands it to the wrapped onAction callback, with
 * variant choosing which action type is built.
 */
package app.reader.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

public final class SettingsActionMapper implements Function1 {
    public final int variant;
    public final Function1 onAction;

    public SettingsActionMapper(int variant, Function1 onAction) {
        this.variant = variant;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Variant 0 expects an Integer and sends SetCustomFontColor. Any other variant expects a
        // Boolean and sends ToggleTwoColumnsLandscape, so a value of the wrong type fails the
        // cast.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(new SettingsAction.SetCustomFontColor(((Integer) p0).intValue()));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new SettingsAction.ToggleTwoColumnsLandscape(((Boolean) p0).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
