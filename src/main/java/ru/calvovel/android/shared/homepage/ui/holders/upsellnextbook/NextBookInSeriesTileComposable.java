/*
 * Restart holder for NexBookInSeriesKt.nextBookInSeries. It stores the modifier, tile item,
 * callbacks, action state, title and an action callback, and calls that function again with the
 * supplied Composer.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.BookOfferMainActionUiState;
import ru.calvovel.android.slider.ArtSliderTileItem;

public final class NextBookInSeriesTileComposable implements Function2 {
    public final Modifier modifier;
    public final ArtSliderTileItem tileItem;
    public final NextBookInSeriesBlockCallBacks callBacks;
    public final BookOfferMainActionUiState actionState;
    public final String title;
    /**
     * The action callback is passed through unchanged to nextBookInSeries; this holder never
     * invokes it itself.
     */
    public final Function0 onAction;
    public final int changedFlags;

    public NextBookInSeriesTileComposable(
            Modifier modifier, ArtSliderTileItem item, NextBookInSeriesBlockCallBacks callBacks,
            BookOfferMainActionUiState state, String title, Function0 function0, int changedFlags
    ) {
        this.modifier = modifier;
        this.tileItem = item;
        this.callBacks = callBacks;
        this.actionState = state;
        this.title = title;
        this.onAction = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The saved mask with bit 0 set makes the restarted call execute its body, and the
        // remaining bits keep the per-argument change information.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NexBookInSeriesKt.nextBookInSeries(
                modifier,
                tileItem,
                callBacks,
                actionState,
                title,
                onAction,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
