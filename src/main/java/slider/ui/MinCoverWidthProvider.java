/*
 * Computes a cover width in dp from the item's aspect ratio and a target height, then raises the
 * result to a fixed floor.
 */
package slider.ui;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class MinCoverWidthProvider implements Function0 {
    public final float height;
    public final ArtSliderTileItem item;

    public MinCoverWidthProvider(float height, ArtSliderTileItem item) {
        this.height = height;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A 200 by 300 cover at height 150 gives 100 dp, which the floor lifts to 110. At height
        // 300 it gives 200 dp, which stands.
        ArtSliderTileItem artSliderTileItem = this.item;
        // Cover width scaled to the given height, but never below 110 dp
        return RangesKt.coerceAtLeast(Dp.box_impl(Dp.constructor_impl((float) artSliderTileItem.getCoverWidth() / artSliderTileItem.getCoverHeight() * this.height)), Dp.box_impl(Dp.constructor_impl(110)));
    }
}
