package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Recomposition callback for the badge. */
public final class BadgeLambda implements Function2 {
    public final Modifier $modifier;
    /**
     * Colors are kept as packed long values and passed through without change.
     */
    public final long $containerColor;
    public final long $contentColor;
    public final Function3 $content;
    public final int $$changed;
    public final int $$default;

    public BadgeLambda(Modifier modifier, long containerColor, long contentColor, Function3 content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = BadgeKt.a;
        // Bit 1 forces the restarted badge to recompose even if its arguments compare equal.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        BadgeKt.Badge_eopBjH0(this.$modifier, this.$containerColor, this.$contentColor, this.$content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
