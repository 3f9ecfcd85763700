/*
 * Restart lambda for CompactHorizontalBookListView. It holds the modifier, title, book list,
 * title-click callback, per-book content, two item-action callbacks, list state and both flag
 * words, and reruns the view with the Composer passed to invoke.
 */
package slider.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.slider.view.CompactHorisontalBookListViewKt;

public final class CompactHorizontalBookListContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final ImmutableList books;
    public final Function0 onTitleClick;
    public final Function2 bookContent;
    public final Function1 onFirstItemAction;
    public final Function1 onSecondItemAction;
    public final LazyListState listState;
    public final int changed;
    /**
     * Default-argument mask handed back unchanged as the last argument, so parameters the first
     * call left to defaults stay defaulted on replay.
     */
    public final int defaults;

    public CompactHorizontalBookListContent(Modifier modifier, String title, ImmutableList books, Function0 onTitleClick, Function2 bookContent, Function1 onFirstItemAction, Function1 onSecondItemAction, LazyListState listState, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.books = books;
        this.onTitleClick = onTitleClick;
        this.bookContent = bookContent;
        this.onFirstItemAction = onFirstItemAction;
        this.onSecondItemAction = onSecondItemAction;
        this.listState = listState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The stored changed value gets bit 0 and goes through updateChangedFlags; the second
        // argument of invoke is unboxed and then discarded.
        CompactHorisontalBookListViewKt.CompactHorizontalBookListView(this.modifier, this.title, this.books, this.onTitleClick, this.bookContent, this.onFirstItemAction, this.onSecondItemAction, this.listState, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
