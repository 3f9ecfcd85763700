package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ModalBottomSheet. It keeps all fourteen arguments, including the packed
 * colour longs and float dimensions, plus three flag words.
 */
public final class ModalBottomSheetLambda implements Function2 {
    public final Function0 a;
    public final Modifier b;
    public final SheetState c;
    public final float d;
    public final boolean e;
    public final Shape f;
    public final long g;
    public final long h;
    public final float i;
    public final long j;
    public final Function2 k;
    public final Function2 l;
    public final ModalBottomSheetProperties m;
    public final Function3 n;
    public final int o;
    public final int p;
    public final int q;

    public ModalBottomSheetLambda(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth, boolean sheetSwipeEnabled, Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor, Function2 dragHandle, Function2 windowInsets, ModalBottomSheetProperties properties, Function3 content, int changed, int changed1, int defaultMask) {
        this.a = onDismissRequest;
        this.b = modifier;
        this.c = sheetState;
        this.d = sheetMaxWidth;
        this.e = sheetSwipeEnabled;
        this.f = shape;
        this.g = containerColor;
        this.h = contentColor;
        this.i = tonalElevation;
        this.j = scrimColor;
        this.k = dragHandle;
        this.l = windowInsets;
        this.m = properties;
        this.n = content;
        this.o = changed;
        this.p = changed1;
        this.q = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // This read makes sure ModalBottomSheetKt is initialized before the call.
        float ignored = ModalBottomSheetKt.a_5;
        // Only the first changed word is forced with bit 0. The second word goes through
        // updateChangedFlags unchanged, and the default mask is forwarded as stored.
        ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.o | 1), RecomposeScopeImplKt.updateChangedFlags(this.p), this.q);
        return Unit.INSTANCE;
    }
}
