package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for NavigationRail, holding its optional header and its content slot.
 */
public final class NavigationRailLambda implements Function2 {
    public final int g;
    public final int h;
    public final long b;
    public final Function3 f;
    public final long c;
    public final Function3 d;
    public final Modifier a;
    public final WindowInsets e;

    /**
     * Both colors are packed long values; the header and content slots are Function3 because they
     * run in a column scope.
     */
    public NavigationRailLambda(Modifier modifier, long containerColor, long contentColor, Function3 header, WindowInsets windowInsets, Function3 content, int changed, int changed1) {
        this.a = modifier;
        this.b = containerColor;
        this.c = contentColor;
        this.d = header;
        this.e = windowInsets;
        this.f = content;
        this.g = changed;
        this.h = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        Modifier modifier = this.a;
        long containerColor = this.b;
        long contentColor = this.c;
        Function3 header = this.d;
        WindowInsets windowInsets = this.e;
        Function3 content = this.f;
        // The OR with 1 makes the replay recompose the rail even when none of the stored arguments
        // changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.g | 1);
        float navigationRailValue = NavigationRailKt.a;
        NavigationRailKt.NavigationRail_qi6gXK8(modifier, containerColor, contentColor, header, windowInsets, content, composer, updateChangedFlags, this.h);
        return Unit.INSTANCE;
    }
}
