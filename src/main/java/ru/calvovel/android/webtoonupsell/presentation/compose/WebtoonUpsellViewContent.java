/*
 * Replays a WebtoonUpsellView call on the Composer given to invoke, using the captured state and
 * its close, buy, preview and retry callbacks.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellState;

public final class WebtoonUpsellViewContent implements Function2 {
    public final WebtoonUpsellState state;
    public final Function0 onClose;
    public final Function0 onBuyClick;
    public final Function0 onPreviewClick;
    public final Function0 onRetryClick;
    /**
     * There is no default mask here; WebtoonUpsellView is called with the changed flags as its
     * last argument.
     */
    public final int changedBits;

    public WebtoonUpsellViewContent(
            WebtoonUpsellState state,
            Function0 onClose,
            Function0 onBuyClick,
            Function0 onPreviewClick,
            Function0 onRetryClick,
            int changedBits
    ) {
        this.state = state;
        this.onClose = onClose;
        this.onBuyClick = onBuyClick;
        this.onPreviewClick = onPreviewClick;
        this.onRetryClick = onRetryClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The Integer argument is ignored; bit 0 is set in changedBits and the result goes through
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The four Function0 callbacks share one type, so their order here must match
        // WebtoonUpsellView's parameters; a swap would still compile.
        WebtoonUpsellViewKt.WebtoonUpsellView(state, onClose, onBuyClick, onPreviewClick, onRetryClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
