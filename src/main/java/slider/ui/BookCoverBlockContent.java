/*
 * Restart lambda for BookCoverBlock: it holds the modifier, tile item, click callback, inner
 * content and both flag words from the first call. On invoke, it calls BookCoverBlock again with
 * the Composer it is given.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.view.BookCoverBlockKt;

public final class BookCoverBlockContent implements Function2 {
    public final Modifier modifier;
    public final ArtSliderTileItem item;
    public final Function1 onItemClick;
    public final Function2 content;
    public final int changed;
    /**
     * Default-parameter mask, passed through unchanged; unlike changed, it gets neither bit 0 nor
     * updateChangedFlags.
     */
    public final int defaults;

    public BookCoverBlockContent(Modifier modifier, ArtSliderTileItem item, Function1 onItemClick, Function2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.onItemClick = onItemClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        BookCoverBlockKt.BookCoverBlock(this.modifier, this.item, this.onItemClick, this.content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
