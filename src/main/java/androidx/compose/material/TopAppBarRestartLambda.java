package androidx.compose.material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for this TopAppBar form, capturing the modifier, both colours, elevation, padding
 * and content.
 */
public final class TopAppBarRestartLambda implements Function2 {
    public final Modifier a;
    public final long b;
    public final long c;
    public final float d;
    public final PaddingValues e;
    public final Function3 f;
    public final int g;
    public final int h;

    public TopAppBarRestartLambda(Modifier modifier2, long j, long j2, float f, PaddingValues paddingValues, Function3 function3, int i, int i2) {
        this.a = modifier2;
        this.b = j;
        this.c = j2;
        this.d = f;
        this.e = paddingValues;
        this.f = function3;
        this.g = i;
        this.h = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        float f = AppBarKt.a;
        // Forcing bit 0 of the changed flags makes the restart recompose fully; h passes the
        // defaults mask through unchanged.
        AppBarKt.TopAppBar_HsRjFd4(this.a, this.b, this.c, this.d, this.e, this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.g | 1), this.h);
        return Unit.INSTANCE;
    }
}
