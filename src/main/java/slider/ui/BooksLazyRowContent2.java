/*
 * Restart lambda for BooksLazyRow_HzuLt2o, a horizontal lazy row of books. It keeps the padding,
 * list state, book list, cover height, per-book content, three item-action callbacks, spacing,
 * arrangement and enabled flag from the first call. It passes them back in the same order whenever
 * the runtime invokes it with a Composer.
 */
package slider.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.slider.view.HorizontalBookListViewKt;

public final class BooksLazyRowContent2 implements Function2 {
    public final float contentPadding;
    public final LazyListState listState;
    public final ImmutableList books;
    public final float coverHeight;
    public final Function2 bookContent;
    public final Function1 onFirstItemAction;
    public final Function1 onSecondItemAction;
    public final Function1 onThirdItemAction;
    public final float itemSpacing;
    public final Arrangement.Horizontal arrangement;
    public final boolean enabled;
    public final int changed;
    /**
     * Second flags word for the callee. It is normalised by updateChangedFlags but, unlike
     * changed, never gets bit 0.
     */
    public final int changedExtra;

    public BooksLazyRowContent2(float contentPadding, LazyListState listState, ImmutableList books, float coverHeight, Function2 bookContent, Function1 onFirstItemAction, Function1 onSecondItemAction, Function1 onThirdItemAction, float itemSpacing, Arrangement.Horizontal arrangement, boolean enabled, int changed, int changedExtra) {
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.books = books;
        this.coverHeight = coverHeight;
        this.bookContent = bookContent;
        this.onFirstItemAction = onFirstItemAction;
        this.onSecondItemAction = onSecondItemAction;
        this.onThirdItemAction = onThirdItemAction;
        this.itemSpacing = itemSpacing;
        this.arrangement = arrangement;
        this.enabled = enabled;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only the first flags word carries bit 0; for example, changed 8 and changedExtra 2 go
        // out as updateChangedFlags(9) and updateChangedFlags(2).
        HorizontalBookListViewKt.BooksLazyRow_HzuLt2o(this.contentPadding, this.listState, this.books, this.coverHeight, this.bookContent, this.onFirstItemAction, this.onSecondItemAction, this.onThirdItemAction, this.itemSpacing, this.arrangement, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra));
        return Unit.INSTANCE;
    }
}
