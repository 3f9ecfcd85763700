/*
 * Turns a tap into a toggle request: invoking the action calls the stored callback with the
 * opposite of the captured checked state, then returns Unit.
 */
package ru.calvovel.android.design.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxToggleAction implements Function0 {
    public final boolean checked;
    public final Function1 onCheckedChange;

    public CheckboxToggleAction(Function1 onCheckedChange, boolean checked) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        float checkboxSize = LitresCheckboxKt.checkboxSize;
        // The captured state is negated, so checked true sends false and checked false sends true.
        this.onCheckedChange.invoke(!this.checked);
        return Unit.INSTANCE;
    }
}
