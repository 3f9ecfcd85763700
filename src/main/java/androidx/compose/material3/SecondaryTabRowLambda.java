package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for SecondaryTabRow: holds the original arguments so the recompose scope can call
 * the composable again with the same values.
 */
public final class SecondaryTabRowLambda implements Function2 {
    public final int $selectedTabIndex;
    public final Modifier $modifier;
    public final long $containerColor;
    public final long $contentColor;
    public final Function3 $indicator;
    public final Function2 $tabs;
    public final Function2 $divider;
    public final int $$changed;
    public final int $$changed1;

    public SecondaryTabRowLambda(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Function3 indicator, Function2 tabs, Function2 divider, int changed, int changed1) {
        this.$selectedTabIndex = selectedTabIndex;
        this.$modifier = modifier;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$indicator = indicator;
        this.$tabs = tabs;
        this.$divider = divider;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Forcing bit 0 of the changed flags tells the callee to recompose rather than skip; the
        // second flag word is passed through unchanged.
        TabRowKt.SecondaryTabRow_pAZo6Ak(this.$selectedTabIndex, this.$modifier, this.$containerColor, this.$contentColor, this.$indicator, this.$tabs, this.$divider, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
