/*
 * Stores a TabRowDefaults receiver and the arguments of its PrimaryIndicator_10LGxhE method, then
 * replays that call with the Composer given to invoke and returns Unit. The boxed Integer argument
 * is unboxed and dropped.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrimaryIndicatorLambda implements Function2 {
    public final /* synthetic */ TabRowDefaults f$0;
    public final Modifier f$1;
    public final float f$2;
    public final float f$3;
    public final long f$4;
    public final Shape f$5;
    public final int f$6;
    public final int f$7;

    /**
     * The two floats map in order to f$2 and f$3. Swapping them would compile but would exchange
     * their roles in the call.
     */
    public /* synthetic */ PrimaryIndicatorLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float f, float f2, long j, Shape shape, int i, int i2) {
        this.f$0 = tabRowDefaults;
        this.f$1 = modifier;
        this.f$2 = f;
        this.f$3 = f2;
        this.f$4 = j;
        this.f$5 = shape;
        this.f$6 = i;
        this.f$7 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TabRowDefaults tabRowDefaults = TabRowDefaults.INSTANCE;
        // f$6 gets its lowest bit set before updateChangedFlags, while f$7 is handed over as
        // captured.
        this.f$0.PrimaryIndicator_10LGxhE(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
        return Unit.INSTANCE;
    }
}
