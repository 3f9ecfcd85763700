/*
 * Keeps the enabled flag, index, count, two callbacks and changed mask of a referenceCluster call.
 * It reissues that call with the same values each time it is invoked with a Composer.
 */
package app.reader.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControlsKt;

public final class ReferenceToggleContent implements Function2 {

    public final boolean enabled;

    public final int index;

    public final int count;

    public final Function0<Unit> firstCallback;

    public final Function0<Unit> secondCallback;

    public final int changed;

    /**
     * Parameter order matches the referenceCluster call in invoke, so values pass through in the
     * order they were captured.
     */
    public ReferenceToggleContent(boolean enabled, int index, int count, Function0<Unit> firstCallback, Function0<Unit> secondCallback, int changed) {
        this.enabled = enabled;
        this.index = index;
        this.count = count;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        float buttonSize = ReferenceControlsKt.buttonSize;
        // The Integer argument is unboxed and dropped; only the stored mask, with bit 0 set and
        // passed through updateChangedFlags, reaches referenceCluster.
        ReferenceControlsKt.referenceCluster(this.enabled, this.index, this.count, this.firstCallback, this.secondCallback, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
