/*
 * Captures every argument of AppBarKt.CenterAlignedTopAppBar_GHTll3U and replays that call when
 * invoked with a Composer. The arguments are three function values, a modifier, a float, window
 * insets, colors and a scroll behavior. The Integer passed alongside is unboxed and dropped, and
 * the result is always Unit. Of the two trailing ints, the first gets its lowest bit set through
 * updateChangedFlags and the second travels unchanged.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CenterAlignedTopAppBarLambda implements Function2 {
    public final Function2 f$0;
    public final Modifier f$1;
    public final Function2 f$2;
    public final Function3 f$3;
    public final float f$4;
    public final WindowInsets f$5;
    public final TopAppBarColors f$6;
    public final TopAppBarScrollBehavior f$7;
    public final int f$8;
    public final int f$9;

    /**
     * The ten arguments are copied into fields one for one, and invoke reads them back in the same
     * order. Reordering either side would still compile for fields of the same type, such as the
     * two Function2 fields, but would swap their roles in the call.
     */
    public CenterAlignedTopAppBarLambda(Function2 function2, Modifier modifier, Function2 function22, Function3 function3, float f, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2) {
        this.f$0 = function2;
        this.f$1 = modifier;
        this.f$2 = function22;
        this.f$3 = function3;
        this.f$4 = f;
        this.f$5 = windowInsets;
        this.f$6 = topAppBarColors;
        this.f$7 = topAppBarScrollBehavior;
        this.f$8 = i;
        this.f$9 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = AppBarKt.a;
        AppBarKt.CenterAlignedTopAppBar_GHTll3U(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$8 | 1), this.f$9);
        return Unit.INSTANCE;
    }
}
