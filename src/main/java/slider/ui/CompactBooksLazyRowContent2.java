/*
 * Restart lambda for CompactBooksLazyRow_aVHqScE, the compact horizontal book row. It captures
 * padding, list state, book list, cover height, per-book content, two item-action callbacks,
 * spacing and arrangement. It calls the row again with them in that order when invoked with a
 * Composer.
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

import ru.calvovel.android.slider.view.CompactHorisontalBookListViewKt;

public final class CompactBooksLazyRowContent2 implements Function2 {
    public final float contentPadding;
    public final LazyListState listState;
    public final ImmutableList books;
    public final float coverHeight;
    public final Function2 bookContent;
    public final Function1 onFirstItemAction;
    public final Function1 onSecondItemAction;
    public final float itemSpacing;
    public final Arrangement.Horizontal arrangement;
    /**
     * Single flags word for all these arguments. invoke sets bit 0 on it and runs it through
     * updateChangedFlags, ignoring the flags passed to invoke.
     */
    public final int changed;

    public CompactBooksLazyRowContent2(float contentPadding, LazyListState listState, ImmutableList books, float coverHeight, Function2 bookContent, Function1 onFirstItemAction, Function1 onSecondItemAction, float itemSpacing, Arrangement.Horizontal arrangement, int changed) {
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.books = books;
        this.coverHeight = coverHeight;
        this.bookContent = bookContent;
        this.onFirstItemAction = onFirstItemAction;
        this.onSecondItemAction = onSecondItemAction;
        this.itemSpacing = itemSpacing;
        this.arrangement = arrangement;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Unlike BooksLazyRowContent2, there is no enabled flag, third item action or second flags
        // word here.
        CompactHorisontalBookListViewKt.CompactBooksLazyRow_aVHqScE(this.contentPadding, this.listState, this.books, this.coverHeight, this.bookContent, this.onFirstItemAction, this.onSecondItemAction, this.itemSpacing, this.arrangement, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
