/*
 * Replays a ReviewActionItem call with the icon resource, text resource, integer value, tint and
 * click callback captured at construction. Invocation unboxes the Integer, which throws on null,
 * and then ignores it. The stored changed flags go through updateChangedFlags with bit 0 set, so
 * the item re-runs with exactly its original arguments.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlockKt;

public final class ReviewActionBlockIconLambda implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> onClick;
    public final int res;
    public final int textRes;
    public final Color tint;
    public final int value;
    public final int changed;

    public ReviewActionBlockIconLambda(int res, int textRes, int value, Color tint, Function0<Unit> onClick, int changed) {
        this.res = res;
        this.textRes = textRes;
        this.value = value;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The argument order here must match ReviewActionItem's parameters: res, textRes, value, tint,
     * onClick.
     */
    public final void invoke(Composer composer, int flags) {
        ReviewActionBlockKt.ReviewActionItem(this.res, this.textRes, this.value, this.tint, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
