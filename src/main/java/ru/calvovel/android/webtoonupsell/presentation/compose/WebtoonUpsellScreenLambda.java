/*
 * Restart lambda for WebtoonUpsellScreen. It stores the view model with the changed and defaults
 * masks, and each invocation by Compose calls the screen composable again with the Composer it is
 * given.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel;

public final class WebtoonUpsellScreenLambda implements Function2<Composer, Integer, Unit> {
    public final WebtoonUpsellViewModel viewModel;
    public final int changed;
    public final int defaults;

    public WebtoonUpsellScreenLambda(WebtoonUpsellViewModel webtoonUpsellViewModel, int changed, int defaults) {
        this.viewModel = webtoonUpsellViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The changed mask has bit 0 set so the rerun counts as forced, then goes through
        // updateChangedFlags. The defaults mask stays as captured.
        WebtoonUpsellScreenKt.WebtoonUpsellScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
