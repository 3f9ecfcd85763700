/*
 * Restart lambda for WebtoonUpsellView. It captures the upsell state, four no-argument callbacks
 * and the changed mask. When Compose invokes it with a Composer, it calls WebtoonUpsellView again
 * with exactly those values. The callbacks keep their constructor order from first to fourth, so
 * swapping constructor arguments would swap which action each slot triggers.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellState;

public final class WebtoonUpsellViewLambda implements Function2<Composer, Integer, Unit> {
    public final WebtoonUpsellState state;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Function0 fourthCallback;
    public final int changed;

    public WebtoonUpsellViewLambda(WebtoonUpsellState webtoonUpsellState, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, int changed) {
        this.state = webtoonUpsellState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on the changed mask to force the rerun, and updateChangedFlags normalizes
        // it. This composable takes no defaults mask, so none is captured.
        WebtoonUpsellViewKt.WebtoonUpsellView(this.state, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
