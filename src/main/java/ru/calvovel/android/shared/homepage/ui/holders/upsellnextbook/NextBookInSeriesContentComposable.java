/*
 * Renders nextBookInSeriesLayout with the current progress read from a Compose State, together
 * with the captured title, callbacks, tile and action state. Unlike the restart holders in this
 * package, it honours Compose skipping and emits trace events around its work.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.BookOfferMainActionUiState;
import ru.calvovel.android.slider.ArtSliderTileItem;

public final class NextBookInSeriesContentComposable implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final NextBookInSeriesBlockCallBacks callBacks;
    public final ArtSliderTileItem tileItem;
    public final BookOfferMainActionUiState actionState;
    public final State progressState;

    public NextBookInSeriesContentComposable(
            Modifier modifier,
            String title,
            NextBookInSeriesBlockCallBacks callBacks,
            ArtSliderTileItem tileItem,
            BookOfferMainActionUiState actionState,
            State progressState
    ) {
        this.modifier = modifier;
        this.title = title;
        this.callBacks = callBacks;
        this.tileItem = tileItem;
        this.actionState = actionState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int i = (Integer) p2;
        // The body runs when the low two bits of i are not 2, or when bit 0 forces it; 2 means the
        // arguments are known to be unchanged. For example, i = 3 always runs, while i = 2 may
        // skip, in which case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        611042041,
                        i,
                        -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeries.<anonymous> (NexBookInSeries.kt:235)"
                );
            }
            // Reading progressState here subscribes this scope to it, so a progress change
            // recomposes the layout. The value must be a Number or the cast throws. The flag word
            // comes only from BookOfferMainActionUiState.$stable shifted left by 15, not from i.
            NexBookInSeriesKt.nextBookInSeriesLayout(
                    modifier,
                    title,
                    ((Number) progressState.getValue()).floatValue(),
                    callBacks,
                    tileItem,
                    actionState,
                    composer,
                    BookOfferMainActionUiState.$stable << 15
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
