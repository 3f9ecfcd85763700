/*
 * Keeps an alpha value, a tile item, a click callback and a flag word. invoke repeats one
 * bookDetails call with these values and the composer it receives.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class SubscribableExtendedBookItemBlurUpdater implements Function2<Composer, Integer, Unit> {
    public final float alpha;
    public final ArtSliderTileItem item;
    public final Function0<Unit> onClick;
    public final int changedFlags;

    public SubscribableExtendedBookItemBlurUpdater(
            float alpha,
            ArtSliderTileItem item,
            Function0<Unit> onClick,
            int changedFlags
    ) {
        this.alpha = alpha;
        this.item = item;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        // The float alpha is passed as stored. The flags become changedFlags | 1 (e.g. 2 | 1 = 3)
        // before updateChangedFlags, and the incoming Integer is not used.
        SubscribtbleExtendedBookItemWithBlurKt.bookDetails(
                alpha,
                item,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
