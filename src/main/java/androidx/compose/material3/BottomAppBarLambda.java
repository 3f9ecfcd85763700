package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for BottomAppBar. Its constructor takes the arguments in an order that differs
 * from the field order, so check both when editing.
 */
public final class BottomAppBarLambda implements Function2 {
    public final Modifier a;
    public final long b;
    public final long c;
    public final float d;
    public final PaddingValues e;
    public final WindowInsets f;
    public final Function3 g;
    public final int h;
    public final int i;

    public BottomAppBarLambda(float tonalElevation, int changedFlags, int changedFlags2, long containerColor, long contentColor, PaddingValues contentPadding, WindowInsets windowInsets, Modifier modifier, Function3 content) {
        this.a = modifier;
        this.b = containerColor;
        this.c = contentColor;
        this.d = tonalElevation;
        this.e = contentPadding;
        this.f = windowInsets;
        this.g = content;
        this.h = changedFlags;
        this.i = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Static read that makes sure AppBarKt is initialized.
        float appBarValue = AppBarKt.a;
        // Only h, the changed mask, gets the forced bit; i holds default flags and is passed
        // through untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.h | 1);
        Modifier modifier = this.a;
        long containerColor = this.b;
        long contentColor = this.c;
        AppBarKt.BottomAppBar_1oL4kX8(modifier, containerColor, contentColor, this.d, this.e, this.f, this.g, (Composer) composer, updateChangedFlags, this.i);
        return Unit.INSTANCE;
    }
}
