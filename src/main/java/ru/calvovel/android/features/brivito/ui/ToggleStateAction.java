/*
 * Calls a captured callback with the opposite of a captured checked value, so checked true sends
 * false.
 */
package ru.calvovel.android.features.brivito.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleStateAction implements Function0 {
    public final Function1 onCheckedChange;
    public final boolean checked;

    public ToggleStateAction(Function1 onCheckedChange, boolean checked) {
        this.onCheckedChange = onCheckedChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        // Uses the value stored at construction, not a current state, so repeated calls all send
        // the same result.
        this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
        return Unit.INSTANCE;
    }
}
