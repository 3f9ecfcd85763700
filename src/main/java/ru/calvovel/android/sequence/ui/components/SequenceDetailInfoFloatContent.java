/*
 * Re-runs SequenceDetailInfoKt.RatingText with the held action handler and rating value each time
 * Compose calls it. The boxed Function2 invoke unwraps the Integer and forwards it to the int
 * overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SequenceDetailInfoFloatContent implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Function1 $onAction;
    public final float $rating;

    public SequenceDetailInfoFloatContent(float rating, int changed, Function1 onAction) {
        this.$rating = rating;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int changed) {
        // The constructor takes rating, changed and then onAction, while RatingText takes onAction
        // before rating. The stored flags replace the unused incoming changed value.
        SequenceDetailInfoKt.RatingText(this.$onAction, this.$rating, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
