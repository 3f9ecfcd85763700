/*
 * Holds the arguments for ChipKt.c and calls it again with whatever Composer it receives,
 * returning Unit. The target takes a single flags int, so f$10 alone gets its lowest bit set and
 * goes through updateChangedFlags. The Integer argument is unboxed and discarded.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final Function2 f$0;
    public final TextStyle f$1;
    public final long f$2;
    public final Function2 f$3;
    public final Function2 f$4;
    public final Function2 f$5;
    public final long f$6;
    public final long f$7;
    public final float f$8;
    public final PaddingValues f$9;
    public final int f$10;

    /**
     * Three Function2 parameters and three long values sit next to each other here. invoke passes
     * them by position, so their order must match ChipKt.c, or values of the same type would
     * silently trade places.
     */
    public ChipLambda(Function2 function2, TextStyle textStyle, long j, Function2 function22, Function2 function3, Function2 function4, long j2, long j3, float f, PaddingValues paddingValues, int i) {
        this.f$0 = function2;
        this.f$1 = textStyle;
        this.f$2 = j;
        this.f$3 = function22;
        this.f$4 = function3;
        this.f$5 = function4;
        this.f$6 = j2;
        this.f$7 = j3;
        this.f$8 = f;
        this.f$9 = paddingValues;
        this.f$10 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = ChipKt.a;
        ChipKt.c(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$10 | 1));
        return Unit.INSTANCE;
    }
}
