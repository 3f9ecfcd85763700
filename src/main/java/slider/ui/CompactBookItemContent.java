/*
 * Restart lambda for CompactBookItem_DzVHIIc that captures the tile item, cover height, click
 * callback and two item-action callbacks, and reissues that call with the Composer it receives.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.view.CompactBookForAbKt;

public final class CompactBookItemContent implements Function2 {
    public final ArtSliderTileItem item;
    public final float coverHeight;
    public final Function0 onClick;
    public final Function1 onFirstItemAction;
    public final Function1 onSecondItemAction;
    public final int changed;

    public CompactBookItemContent(ArtSliderTileItem item, float coverHeight, Function0 onClick, Function1 onFirstItemAction, Function1 onSecondItemAction, int changed) {
        this.item = item;
        this.coverHeight = coverHeight;
        this.onClick = onClick;
        this.onFirstItemAction = onFirstItemAction;
        this.onSecondItemAction = onSecondItemAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Unlike BookItemContent, there is no enabled argument. Flags from invoke's second
        // argument are discarded, and the stored ones get bit 0 before updateChangedFlags.
        CompactBookForAbKt.CompactBookItem_DzVHIIc(this.item, this.coverHeight, this.onClick, this.onFirstItemAction, this.onSecondItemAction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
