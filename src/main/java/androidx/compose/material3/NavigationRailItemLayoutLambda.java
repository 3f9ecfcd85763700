package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationRailItemLayoutLambda implements Function2 {
    public final Function2 a;
    public final Function2 b;
    public final Function2 c;
    public final Function2 d;
    public final boolean e;
    public final Function0 f;
    public final Function0 g;
    public final int h;

    public NavigationRailItemLayoutLambda(Function2 firstContent, Function2 secondContent, Function2 thirdContent, Function2 fourthContent, boolean flag, Function0 firstAction, Function0 secondAction, int changed) {
        this.a = firstContent;
        this.b = secondContent;
        this.c = thirdContent;
        this.d = fourthContent;
        this.e = flag;
        this.f = firstAction;
        this.g = secondAction;
        this.h = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).intValue();
        // Reading this static field first makes sure the NavigationRailKt class is initialised
        // before its composable runs.
        float ignored = NavigationRailKt.a;
        // Setting the lowest bit of the stored changed flags makes the runtime recompose this call
        // rather than skip it. The same content lambdas, flag and actions are passed back
        // unchanged.
        NavigationRailKt.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1));
        return Unit.INSTANCE;
    }
}
