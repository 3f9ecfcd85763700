/*
 * Re-invokes AppBarColumn with the captured content, modifier, item limit and item factory, so
 * that call can be replayed later against a composer. The composer comes in as the first argument
 * to invoke. The change flags come from the captured fields rather than from the second argument.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarColumnLambda implements Function2 {
    public final Function3 $content;
    public final Modifier $modifier;
    public final int $maxCount;
    public final Function1 $itemFactory;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Stores references only, so the content lambda, modifier and item factory are shared with the
     * caller and not copied.
     */
    public AppBarColumnLambda(Function3 content, Modifier modifier, int maxCount, Function1 itemFactory, int changed, int changed1) {
        this.$content = content;
        this.$modifier = modifier;
        this.$maxCount = maxCount;
        this.$itemFactory = itemFactory;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 of the captured flags is set before RecomposeScopeImplKt.updateChangedFlags, so a
        // stored 4 becomes 5. The second flag word is passed through as captured.
        AppBarColumnKt.AppBarColumn(this.$content, this.$modifier, this.$maxCount, this.$itemFactory, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
