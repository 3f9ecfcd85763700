/*
 * Replays a WebtoonUpsellScreen call for the captured view model on the Composer handed to invoke,
 * returning Unit.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel;

public final class WebtoonUpsellScreenContent implements Function2 {
    public final WebtoonUpsellViewModel viewModel;
    public final int changedBits;
    /**
     * Passed to WebtoonUpsellScreen unchanged on every replay.
     */
    public final int defaultBits;

    public WebtoonUpsellScreenContent(WebtoonUpsellViewModel viewModel, int changedBits, int defaultBits) {
        this.viewModel = viewModel;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The Integer argument is discarded. changedBits gains bit 0 and passes through
        // updateChangedFlags, while defaultBits is forwarded as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        WebtoonUpsellScreenKt.WebtoonUpsellScreen(viewModel, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
