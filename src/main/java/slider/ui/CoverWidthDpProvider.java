/*
 * Gives the width in dp that keeps a cover's aspect ratio at a given height, computed as
 * coverWidth / coverHeight * height and boxed as a Dp.
 */
package slider.ui;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class CoverWidthDpProvider implements Function0 {
    public final float height;
    public final ArtSliderTileItem item;

    public CoverWidthDpProvider(float height, ArtSliderTileItem item) {
        this.height = height;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ArtSliderTileItem artSliderTileItem = this.item;
        // The cast makes the division floating point, so 200 / 300 * 150 gives 100 dp. A cover
        // height of 0 yields an infinite or NaN width instead of an exception.
        return Dp.box_impl(Dp.constructor_impl((float) artSliderTileItem.getCoverWidth() / artSliderTileItem.getCoverHeight() * this.height));
    }
}
