/*
 * Re-runs NavigationRail with the modifier, colours, elevation, header and content captured at
 * construction whenever the runtime calls it with a Composer. The Integer argument is unboxed but
 * ignored.
 */
package androidx.compose.material;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart lambda that re-invokes NavigationRail with the captured arguments. */
public final class NavigationRailContentLambda implements Function2 {
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    /**
     * header and content are composable slots that are forwarded unchanged on every restart.
     */
    public final Function3 header;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public NavigationRailContentLambda(Modifier modifier, long backgroundColor, long contentColor, float elevation, Function3 header, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.header = header;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TweenSpec<Float> animationSpec = NavigationRailKt.a;
        // All values are passed positionally, so their order must match NavigationRail's
        // parameters exactly. changed gets bit 0 set and is adjusted by updateChangedFlags, while
        // defaults is forwarded as captured.
        NavigationRailKt.NavigationRail_HsRjFd4(this.modifier, this.backgroundColor, this.contentColor, this.elevation, this.header, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
