/*
 * Captures the arguments of a ReferenceControls call and replays them when invoked with a
 * Composer. The same state, three callbacks, modifier and defaults mask reach ReferenceControls
 * again, with only the changed mask updated.
 */
package app.reader.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControlsKt;

public final class ReferenceControlsContent implements Function2 {

    public final State state;

    public final Function0<Unit> firstCallback;

    public final Function0<Unit> secondCallback;

    public final Function0<Unit> thirdCallback;

    public final Modifier modifier;

    /**
     * Changed mask from the captured call; invoke sets bit 0, the Compose force flag, before
     * passing it through updateChangedFlags.
     */
    public final int changed;

    /**
     * Passed through unchanged, so the same parameters fall back to their defaults as in the
     * captured call.
     */
    public final int defaults;

    public ReferenceControlsContent(State state, Function0<Unit> firstCallback, Function0<Unit> secondCallback, Function0<Unit> thirdCallback, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument is unboxed first, so a non-Integer or null fails before
     * ReferenceControls is reached.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        float buttonSize = ReferenceControlsKt.buttonSize;
        ReferenceControlsKt.ReferenceControls(this.state, this.firstCallback, this.secondCallback, this.thirdCallback, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
