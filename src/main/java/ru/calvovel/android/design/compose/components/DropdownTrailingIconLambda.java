/*
 * Draws the trailing arrow of an exposed dropdown. It skips the work when Compose reports nothing
 * changed, and it records trace events when a trace is running.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownTrailingIconLambda implements Function2 {
    public final MutableState expandedState;
    public final boolean expanded;

    public DropdownTrailingIconLambda(MutableState mutableState, boolean expanded) {
        this.expanded = expanded;
        this.expandedState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) flags).intValue();
        // The body runs unless the low two bits equal 2, and the lowest bit forces execution. For
        // example, changed 2 without force skips to the group end, while changed 3 draws.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(340170057, changed, -1, "ru.calvovel.android.design.compose.components.LitresDropDownMenu.<anonymous>.<anonymous>.<anonymous> (LitresDropDownMenu.kt:60)");
            }
            // The icon shows as expanded only when both the shared state and the captured flag are
            // true; state true with flag false draws it collapsed.
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(((Boolean) this.expandedState.getValue()).booleanValue() && this.expanded, null, composer, ExposedDropdownMenuDefaults.$stable << 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
