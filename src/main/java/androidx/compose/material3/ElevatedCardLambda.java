/*
 * Replays CardKt.ElevatedCard with the Composer handed to invoke. The captured arguments are a
 * Function0, a modifier, a boolean, a shape, colors, elevation, an interaction source and a
 * Function3. The Integer argument is unboxed and ignored, and the result is always Unit. Of the
 * two trailing ints, f$8 gets its lowest bit set through updateChangedFlags and f$9 is forwarded
 * as captured.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ElevatedCardLambda implements Function2 {
    public final Function0 f$0;
    public final Modifier f$1;
    public final boolean f$2;
    public final Shape f$3;
    public final CardColors f$4;
    public final CardElevation f$5;
    public final MutableInteractionSource f$6;
    public final Function3 f$7;
    public final int f$8;
    public final int f$9;

    /**
     * The interaction source is stored by reference, so the replayed call receives the same
     * MutableInteractionSource object that was captured.
     */
    public /* synthetic */ ElevatedCardLambda(Function0 function0, Modifier modifier, boolean z, Shape shape, CardColors cardColors, CardElevation cardElevation, MutableInteractionSource mutableInteractionSource, Function3 function3, int i, int i2) {
        this.f$0 = function0;
        this.f$1 = modifier;
        this.f$2 = z;
        this.f$3 = shape;
        this.f$4 = cardColors;
        this.f$5 = cardElevation;
        this.f$6 = mutableInteractionSource;
        this.f$7 = function3;
        this.f$8 = i;
        this.f$9 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        CardKt.ElevatedCard(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1), this.f$9);
        return Unit.INSTANCE;
    }
}
