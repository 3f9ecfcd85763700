/*
 * Lets Compose restart the next-book action button by itself. It stores the tile item, the click
 * callback and the changed mask, and on invoke calls NexBookInSeriesKt.fragmentButton with the
 * supplied Composer.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class NextBookInSeriesActionComposable implements Function2 {
    public final ArtSliderTileItem tileItem;
    public final Function0 onClick;
    public final int changedFlags;

    public NextBookInSeriesActionComposable(
            ArtSliderTileItem tileItem, Function0 onClick, int changedFlags
    ) {
        this.tileItem = tileItem;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // OR-ing in 1 marks the restarted call as forced so the button body runs, while the other
        // stored bits still describe which arguments were unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NexBookInSeriesKt.fragmentButton(
                tileItem,
                onClick,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
