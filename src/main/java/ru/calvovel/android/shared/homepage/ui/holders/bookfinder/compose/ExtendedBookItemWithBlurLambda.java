/*
 * Re-runs the BookDetails composable with a captured width, slider tile item and click callback.
 * It forwards the captured changed flags with the force bit set, takes the Composer from the first
 * invoke argument and ignores the second.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class ExtendedBookItemWithBlurLambda implements Function2 {
    /**
     * The width is passed straight through as BookDetails' first argument. No conversion happens
     * here.
     */
    public final float width;
    public final ArtSliderTileItem item;
    public final Function0 onClick;
    public final int changedFlags;

    public ExtendedBookItemWithBlurLambda(float f, ArtSliderTileItem artSliderTileItem, Function0 function0, int i) {
        this.width = f;
        this.item = artSliderTileItem;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ExtendedBookItemWithBlurKt.BookDetails(this.width, this.item, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
