/*
 * Stores the index, count, enabled flag, callback and changed mask of a pageChevronButton call and
 * replays that call with them when invoked with a Composer.
 */
package app.reader.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControlsKt;

public final class ReferenceIndexContent implements Function2 {

    public final boolean enabled;

    public final int index;

    public final int count;

    public final Function0<Unit> callback;

    public final int changed;

    /**
     * Parameters come in a different order from the fields and from pageChevronButton: enabled is
     * last here but third in the call.
     */
    public ReferenceIndexContent(int index, int count, int changed, Function0<Unit> callback, boolean enabled) {
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        float buttonSize = ReferenceControlsKt.buttonSize;
        // Bit 0 of the stored mask is set before updateChangedFlags, as in the other content
        // classes of this package.
        ReferenceControlsKt.pageChevronButton(this.index, this.count, this.enabled, this.callback, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
