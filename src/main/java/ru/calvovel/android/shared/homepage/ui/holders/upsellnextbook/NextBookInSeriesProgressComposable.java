/*
 * Restart holder for NexBookInSeriesKt.nextBookInSeriesLayout that takes an already resolved
 * progress float, whereas NextBookInSeriesContentComposable reads progress from a State. invoke
 * passes the stored values and the given Composer straight through.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.BookOfferMainActionUiState;
import ru.calvovel.android.slider.ArtSliderTileItem;

public final class NextBookInSeriesProgressComposable implements Function2 {
    public final Modifier modifier;
    public final String title;
    /**
     * Progress is fixed at construction, so a restart redraws the value that was current when this
     * instance was made.
     */
    public final float progress;
    public final NextBookInSeriesBlockCallBacks callBacks;
    public final ArtSliderTileItem tileItem;
    public final BookOfferMainActionUiState actionState;
    public final int changedFlags;

    public NextBookInSeriesProgressComposable(
            Modifier modifier, String title, float progress,
            NextBookInSeriesBlockCallBacks callBacks, ArtSliderTileItem tileItem,
            BookOfferMainActionUiState state, int changedFlags
    ) {
        this.modifier = modifier;
        this.title = title;
        this.progress = progress;
        this.callBacks = callBacks;
        this.tileItem = tileItem;
        this.actionState = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 forces the layout body to run on restart, and updateChangedFlags turns the saved
        // mask into flags that are valid for this new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NexBookInSeriesKt.nextBookInSeriesLayout(
                modifier,
                title,
                progress,
                callBacks,
                tileItem,
                actionState,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
