package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts BasicTooltipBox with the captured arguments on recomposition.
public final class BasicTooltipBoxLambda implements Function2 {
    public final PopupPositionProvider a;
    public final Function2 b;
    public final TooltipState c;
    public final Modifier d;
    public final Function0 e;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final Function2 i;
    public final int j;
    public final int k;

    public BasicTooltipBoxLambda(PopupPositionProvider positionProvider, Function2 tooltip, TooltipState state, Modifier modifier, Function0 onDismiss, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function2 content, int changed, int defaultFlags) {
        this.a = positionProvider;
        this.b = tooltip;
        this.c = state;
        this.d = modifier;
        this.e = onDismiss;
        this.f = firstFlag;
        this.g = secondFlag;
        this.h = thirdFlag;
        this.i = content;
        this.j = changed;
        this.k = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        BasicTooltipKt.BasicTooltipBox(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, RecomposeScopeImplKt.updateChangedFlags(this.j | 1), this.k);
        return Unit.INSTANCE;
    }
}
