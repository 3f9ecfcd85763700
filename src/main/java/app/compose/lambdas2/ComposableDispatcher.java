/*
 * Holds a case number, two captured objects and a flags value. When the runtime calls invoke with
 * a Composer and an int, the matching branch casts the objects back to their types and calls one
 * of three composables with them and the caller's Composer.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.webtoon.presentation.ui.view.WebtoonViewKt;

/**
 * Re-invokes one of several composables, chosen by {@code kind}, with the captured arguments.
 */
public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * Parameters arrive as flags, first, kind, second, which is not the field order, so callers
     * must pass the case number third.
     */
    public ComposableDispatcher(int flags, Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Kinds 0 and 1 each have their own branch, and every other value, such as 2 or -1, runs
        // the default branch. If the two objects do not match the types a branch casts to, the
        // cast throws ClassCastException before any composable runs.
        switch (kind) {
            case 0: {
                ComposeViewAdapter adapter = (ComposeViewAdapter) this.first;
                Function2 composable = (Function2) this.second;
                Composer composer = (Composer) first;
                // The int is unboxed from the Integer the runtime passes, so a null there throws
                // NullPointerException.
                int i = (int) second;
                // Each branch ORs 1 into the stored flags before calling updateChangedFlags, so
                // stored flags 6 are forwarded as updateChangedFlags(7).
                adapter.a(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), composable);
                return Unit.INSTANCE;
            }
            case 1: {
                State isScrollComplete = (State) this.first;
                PagerState pagerState = (PagerState) this.second;
                Composer composer = (Composer) first;
                int i = (int) second;
                StoriesScreenKt.syncWithPagerEffect(isScrollComplete, pagerState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                LazyListState listState = (LazyListState) this.first;
                Function0 onSubscriptionSuggestionNeeded = (Function0) this.second;
                Composer composer = (Composer) first;
                int i = (int) second;
                WebtoonViewKt.SubscribeForWebtoonEnd(listState, onSubscriptionSuggestionNeeded, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
