package androidx.compose.material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda shared by two composables: a is 0 for TopAppBar and 1 for Surface, and the
 * untyped fields h, i and j are cast back by that tag.
 */
public final class TopAppBarOrSurfaceRestartLambda implements Function2 {
    public final int a;
    public final Object h;
    public final Modifier b;
    public final long c;
    public final long d;
    public final float e;
    public final Object i;
    public final Function j;
    public final int f;
    public final int g;

    /**
     * For the TopAppBar form, h holds the window insets, i the padding and j the content lambda.
     */
    public TopAppBarOrSurfaceRestartLambda(float f, int i, int i2, long j, long j2, PaddingValues paddingValues, WindowInsets windowInsets, Modifier modifier, Function3 function3) {
        this.a = 0;
        this.h = windowInsets;
        this.b = modifier;
        this.c = j;
        this.d = j2;
        this.e = f;
        this.i = paddingValues;
        this.j = function3;
        this.f = i;
        this.g = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cases must cast h, i and j exactly as the matching constructor stored them,
        // otherwise invoke throws ClassCastException.
        switch (this.a) {
            case 0:
                WindowInsets windowInsets = (WindowInsets) this.h;
                PaddingValues paddingValues = (PaddingValues) this.i;
                Function3 function3 = (Function3) this.j;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                float f = AppBarKt.a;
                // Forcing bit 0 of the changed flags makes the restarted call run in full; g is
                // the default-parameter mask.
                AppBarKt.TopAppBar_afqeVBk(windowInsets, this.b, this.c, this.d, this.e, paddingValues, function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
                return Unit.INSTANCE;
            default:
                Shape shape = (Shape) this.h;
                BorderStroke borderStroke = (BorderStroke) this.i;
                Function2 function2 = (Function2) this.j;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SurfaceKt.Surface_F_jzlyU(this.b, shape, this.c, this.d, borderStroke, this.e, function2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
                return Unit.INSTANCE;
        }
    }

    /**
     * For the Surface form, h holds the shape, i the border and j the content lambda.
     */
    public TopAppBarOrSurfaceRestartLambda(Modifier modifier, Shape shape, long j, long j2, BorderStroke borderStroke, float f, Function2 function2, int i, int i2) {
        this.a = 1;
        this.b = modifier;
        this.h = shape;
        this.c = j;
        this.d = j2;
        this.i = borderStroke;
        this.e = f;
        this.j = function2;
        this.f = i;
        this.g = i2;
    }
}
