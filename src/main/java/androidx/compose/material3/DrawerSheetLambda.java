package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for DrawerSheet, holding the colors as packed long values and the back-gesture
 * progress as a producer.
 */
public final class DrawerSheetLambda implements Function2 {
    public final int j;
    public final int k;
    public final Function3 i;
    public final long e;
    public final long f;
    public final float g;
    public final Modifier c;
    public final DrawerPredictiveBackState a;
    public final FloatProducer h;
    public final Shape d;
    public final WindowInsets b;

    public DrawerSheetLambda(DrawerPredictiveBackState drawerPredictiveBackState, WindowInsets windowInsets, Modifier modifier, Shape shape, long drawerContainerColor, long drawerContentColor, float drawerTonalElevation, FloatProducer predictiveBackProgress, Function3 content, int changed, int changed1) {
        this.a = drawerPredictiveBackState;
        this.b = windowInsets;
        this.c = modifier;
        this.d = shape;
        this.e = drawerContainerColor;
        this.f = drawerContentColor;
        this.g = drawerTonalElevation;
        // The progress is stored as a producer rather than a float, so the replayed call reads the
        // current gesture value instead of a snapshot.
        this.h = predictiveBackProgress;
        this.i = content;
        this.j = changed;
        this.k = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        DrawerPredictiveBackState drawerPredictiveBackState = this.a;
        WindowInsets windowInsets = this.b;
        Modifier modifier = this.c;
        Shape shape = this.d;
        long drawerContainerColor = this.e;
        long drawerContentColor = this.f;
        float drawerTonalElevation = this.g;
        FloatProducer predictiveBackProgress = this.h;
        Function3 content = this.i;
        // Only the first flags word gets the force bit; k is the defaults mask, and it is passed
        // as is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.j | 1);
        float navigationDrawerValue = NavigationDrawerKt.a;
        NavigationDrawerKt.DrawerSheet_cm3T3N0(drawerPredictiveBackState, windowInsets, modifier, shape, drawerContainerColor, drawerContentColor, drawerTonalElevation, predictiveBackProgress, content, composer, updateChangedFlags, this.k);
        return Unit.INSTANCE;
    }
}
