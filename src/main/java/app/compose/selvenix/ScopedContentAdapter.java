/*
 * Lets one Function2 class serve two composables that each take a single object. Kind 0 treats
 * content as a Brush for ShimmerGridRow, and any other kind treats it as a ColumnScope for
 * BookshelfAdvantagesBlock. Both branches return Unit and derive their mask from the stored
 * changed value, not from the invoke argument.
 */
package app.compose.selvenix;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.selvenix.redesign.ui.EmptyInitialSelveNixScreenKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemViewKt;

public final class ScopedContentAdapter implements Function2 {
    public final int kind;
    /**
     * Typed Object because its class depends on kind: a Brush given with a nonzero kind fails the
     * ColumnScope cast.
     */
    public final Object content;
    public final int changed;

    public ScopedContentAdapter(Object content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Brush brush = (Brush) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                EmptyInitialSelveNixScreenKt.ShimmerGridRow(brush, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope scope = (ColumnScope) this.content;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                NewSubscriptionPlanItemViewKt.BookshelfAdvantagesBlock(scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
