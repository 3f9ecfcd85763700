/*
 * Sends one fixed SettingsAction to the stored callback each time it is invoked, then returns
 * Unit. Variant 0 sends a font size change of -1. Any other variant selects the TAP_AND_SWIPE page
 * turn mode.
 */
package ralvalix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

public final class SettingsActionDispatcher implements Function0 {
    // Selects which action is dispatched
    public final int variant;
    public final Function1 onAction;

    public SettingsActionDispatcher(int i, Function1 function1) {
        this.variant = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new action object is built on every call, so three invokes with variant 0 deliver
        // three separate -1 changes.
        switch (this.variant) {
            case 0:
                this.onAction.invoke(new SettingsAction.FontSizeDelta(-1));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new SettingsAction.SelectPageTurnMode(PageTurnMode.TAP_AND_SWIPE));
                return Unit.INSTANCE;
        }
    }
}
