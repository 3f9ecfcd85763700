/*
 * A Compose restart lambda: invoke(composer, changed) calls one of two composables again with the
 * arguments captured at construction. The constructor used fixes selector a: the tooltip
 * constructor sets 0, which reaches BasicTooltipKt.b, and the RowScope constructor sets 1, which
 * reaches BothPricesRow. Before either call, the stored flags d get their lowest bit set and pass
 * through updateChangedFlags.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedDravaZoBothPricesKt;

public final class ComposableCaseFunction2 implements Function2 {
    // Selects which composable invoke() calls.
    public final int a;
    /**
     * e and f are typed Object because their meaning depends on a: for 0 they hold the
     * BasicTooltipState and the Modifier, and for 1 they hold the RowScope and the price String.
     */
    public final Object e;
    public final Object f;
    public final Function2 b;
    public final boolean c;
    public final int d;

    public ComposableCaseFunction2(RowScope rowScope, String str, Function2 function2, boolean z, int i) {
        this.a = 1;
        this.e = rowScope;
        this.f = str;
        this.b = function2;
        this.c = z;
        this.d = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.a) {
            case 0:
                ((Integer) obj2).getClass();
                BasicTooltipKt.b(this.c, (BasicTooltipState) this.e, (Modifier) this.f, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1));
                return Unit.INSTANCE;
            // Selector 1 lands here, and so would any value other than 0.
            default:
                ((Integer) obj2).intValue();
                ShortennedDravaZoBothPricesKt.BothPricesRow((RowScope) this.e, (String) this.f, this.b, this.c, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1));
                return Unit.INSTANCE;
        }
    }

    public ComposableCaseFunction2(boolean z, BasicTooltipState basicTooltipState, Modifier modifier, Function2 function2, int i) {
        this.a = 0;
        this.c = z;
        this.e = basicTooltipState;
        this.f = modifier;
        this.b = function2;
        this.d = i;
    }
}
