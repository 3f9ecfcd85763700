/*
 * Restart lambda for ExtendedBookItemDescriptions_FNF3uiM, which takes a ColumnScope as its first
 * argument. It keeps that scope, the tile item, a long color value and both bitmasks, and
 * re-issues the call on the Composer it is given.
 */
package app.slider.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.compose.ExtendedBookItemDescriptionsKt;

public final class ExtendedBookItemDescriptionsComposable implements Function2 {
    public final ColumnScope columnScope;
    public final ArtSliderTileItem item;
    public final long color;
    public final int changed;
    public final int defaults;

    public ExtendedBookItemDescriptionsComposable(ColumnScope columnScope, ArtSliderTileItem item, long color, int changed, int defaults) {
        this.columnScope = columnScope;
        this.item = item;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The scope is passed first and the color long is forwarded unchanged. The changed mask
        // gets bit 0 set to force recomposition, and the defaults mask is forwarded as is.
        ExtendedBookItemDescriptionsKt.ExtendedBookItemDescriptions_FNF3uiM(this.columnScope, this.item, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
