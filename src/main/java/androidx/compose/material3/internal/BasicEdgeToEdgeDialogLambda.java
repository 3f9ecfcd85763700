package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restarts BasicEdgeToEdgeDialog with the captured arguments on recomposition.
public final class BasicEdgeToEdgeDialogLambda implements Function2 {
    public final Function0 a;
    public final Modifier b;
    public final DialogProperties c;
    public final boolean d;
    public final boolean e;
    public final Function3 f;
    public final int g;
    public final int h;

    /**
     * Arguments are captured unchanged so a restart passes exactly what the original call
     * received.
     */
    public BasicEdgeToEdgeDialogLambda(Function0 onDismissRequest, Modifier modifier, DialogProperties properties, boolean firstFlag, boolean secondFlag, Function3 content, int changed, int defaultFlags) {
        this.a = onDismissRequest;
        this.b = modifier;
        this.c = properties;
        this.d = firstFlag;
        this.e = secondFlag;
        this.f = content;
        this.g = changed;
        this.h = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the changed flags marks this as a forced recomposition, so the dialog
        // re-runs instead of skipping; the incoming changed argument is ignored and defaultFlags
        // is passed through as captured.
        BasicEdgeToEdgeDialog_androidKt.BasicEdgeToEdgeDialog(this.a, this.b, this.c, this.d, this.e, this.f, composer, RecomposeScopeImplKt.updateChangedFlags(this.g | 1), this.h);
        return Unit.INSTANCE;
    }
}
