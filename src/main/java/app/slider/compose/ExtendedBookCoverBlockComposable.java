/*
 * Restart lambda for ExtendedBookCoverBlock. It captures the modifier, a float size, the
 * ArtSliderTileItem, its index and both Compose bitmasks, and replays that call with the given
 * Composer whenever the runtime restarts the scope.
 */
package app.slider.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.compose.ExtendedBookCoverBlockKt;

public final class ExtendedBookCoverBlockComposable implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final ArtSliderTileItem item;
    public final int index;
    public final int changed;
    public final int defaults;

    public ExtendedBookCoverBlockComposable(Modifier modifier, float size, ArtSliderTileItem item, int index, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.item = item;
        this.index = index;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments go back in the captured order. The changed mask gets bit 0 set to force
        // recomposition, the defaults mask passes unchanged, and the runtime's Integer is dropped.
        ExtendedBookCoverBlockKt.ExtendedBookCoverBlock(this.modifier, this.size, this.item, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
