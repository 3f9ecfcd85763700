/*
 * Restart lambda for bookDetails in ExtendedBookItemKt. It holds the enabled flag, the tile item,
 * a width, the click callback and the changed mask, and repeats that call on the Composer the
 * runtime passes in.
 */
package app.slider.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.compose.ExtendedBookItemKt;

public final class ExtendedBookItemComposable implements Function2 {
    public final boolean enabled;
    public final ArtSliderTileItem item;
    public final float width;
    public final Function1 onClick;
    public final int changed;

    public ExtendedBookItemComposable(boolean enabled, ArtSliderTileItem item, float width, Function1 onClick, int changed) {
        this.enabled = enabled;
        this.item = item;
        this.width = width;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No defaults mask is passed here, only the changed mask with bit 0 set to force
        // recomposition. The runtime's Integer is not read.
        ExtendedBookItemKt.bookDetails(this.enabled, this.item, this.width, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
