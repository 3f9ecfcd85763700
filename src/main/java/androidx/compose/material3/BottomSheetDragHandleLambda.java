/*
 * Re-invokes BottomSheetDefaults.DragHandle_lgZ2HuY on the captured receiver with the modifier,
 * two floats, shape and long stored at construction, so the same call can be replayed with a fresh
 * Composer. The Integer handed in with the Composer is unboxed and ignored, and the result is
 * always Unit.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetDragHandleLambda implements Function2 {
    public final /* synthetic */ BottomSheetDefaults f$0;
    public final Modifier f$1;
    public final float f$2;
    public final float f$3;
    public final Shape f$4;
    public final long f$5;
    public final int f$6;
    public final int f$7;

    /**
     * Arguments are stored in the order DragHandle_lgZ2HuY takes them, with the two flag ints
     * last.
     */
    public /* synthetic */ BottomSheetDragHandleLambda(BottomSheetDefaults bottomSheetDefaults, Modifier modifier, float f, float f2, Shape shape, long j, int i, int i2) {
        this.f$0 = bottomSheetDefaults;
        this.f$1 = modifier;
        this.f$2 = f;
        this.f$3 = f2;
        this.f$4 = shape;
        this.f$5 = j;
        this.f$6 = i;
        this.f$7 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BottomSheetDefaults bottomSheetDefaults = BottomSheetDefaults.INSTANCE;
        // In Compose's flags convention the lowest bit asks the callee to recompose even when its
        // arguments are unchanged. That bit is set on f$6 before updateChangedFlags, while f$7 is
        // passed exactly as captured.
        this.f$0.DragHandle_lgZ2HuY(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$6 | 1), this.f$7);
        return Unit.INSTANCE;
    }
}
