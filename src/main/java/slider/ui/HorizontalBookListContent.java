/*
 * Restart lambda for HorizontalBookListView, the titled horizontal book list. It keeps the
 * modifier, title, subtitle, book list, three action callbacks, per-book content, list state,
 * enabled flag and both flag words from the first call. It repeats the call with the Composer
 * passed to invoke.
 */
package slider.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.slider.view.HorizontalBookListViewKt;

public final class HorizontalBookListContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final ImmutableList books;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final Function2 bookContent;
    public final Function1 onThirdAction;
    public final LazyListState listState;
    public final boolean enabled;
    public final int changed;
    /**
     * Default-argument mask returned untouched as the last argument, so defaulted parameters stay
     * defaulted on each replay.
     */
    public final int defaults;

    public HorizontalBookListContent(Modifier modifier, String title, String subtitle, ImmutableList books, Function1 onFirstAction, Function1 onSecondAction, Function2 bookContent, Function1 onThirdAction, LazyListState listState, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.books = books;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.bookContent = bookContent;
        this.onThirdAction = onThirdAction;
        this.listState = listState;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Arguments go out in constructor order, with the third action after bookContent. Only the
        // stored changed value is used, raised by bit 0; for example, 16 becomes 17 before
        // updateChangedFlags.
        HorizontalBookListViewKt.HorizontalBookListView(this.modifier, this.title, this.subtitle, this.books, this.onFirstAction, this.onSecondAction, this.bookContent, this.onThirdAction, this.listState, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
