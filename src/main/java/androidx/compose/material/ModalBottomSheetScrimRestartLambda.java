package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ModalBottomSheetKt.a; a holds a packed long value passed through unchanged.
 */
public final class ModalBottomSheetScrimRestartLambda implements Function2 {
    public final long a;
    public final Function0 b;
    public final boolean c;
    public final int d;

    /**
     * The constructor's argument order differs from the call order below: the callee takes the
     * long, the boolean, then the callback.
     */
    public ModalBottomSheetScrimRestartLambda(int changedFlags, long packedValue, Function0 callback, boolean enabled) {
        this.a = packedValue;
        this.b = callback;
        this.c = enabled;
        this.d = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Static read kept for its class-initialization side effect
        float bottomSheetInit = ModalBottomSheetKt.a;
        ModalBottomSheetKt.a(this.a, this.c, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1));
        return Unit.INSTANCE;
    }
}
