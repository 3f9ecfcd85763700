/*
 * Restart lambda for BookItem_EUb7tLY that captures the tile item, cover height, click callback,
 * two item-action callbacks and the enabled flag, and replays that exact call when invoked with a
 * Composer.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.view.BookItemKt;

public final class BookItemContent implements Function2 {
    public final ArtSliderTileItem item;
    public final float coverHeight;
    public final Function0 onClick;
    public final Function1 onFirstItemAction;
    public final Function1 onSecondItemAction;
    public final boolean enabled;
    public final int changed;

    public BookItemContent(ArtSliderTileItem item, float coverHeight, Function0 onClick, Function1 onFirstItemAction, Function1 onSecondItemAction, boolean enabled, int changed) {
        this.item = item;
        this.coverHeight = coverHeight;
        this.onClick = onClick;
        this.onFirstItemAction = onFirstItemAction;
        this.onSecondItemAction = onSecondItemAction;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Fields go out in constructor order. The changedArg passed to invoke is unboxed but
        // discarded, and the stored changed value with bit 0 set is normalised by
        // updateChangedFlags; for example, 0 becomes 1.
        BookItemKt.BookItem_EUb7tLY(this.item, this.coverHeight, this.onClick, this.onFirstItemAction, this.onSecondItemAction, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
