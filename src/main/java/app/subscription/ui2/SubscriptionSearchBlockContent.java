/*
 * Replays a searchRow call with a captured search field state and callback, feeding it the
 * Composer passed to invoke. It holds a single mask, not two, and builds the adjusted mask inline
 * in the call rather than through locals.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.LitresSearchFieldState;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchCallback;

public final class SubscriptionSearchBlockContent implements Function2 {
    public final LitresSearchFieldState searchState;
    public final SubscriptionSearchCallback searchCallback;
    public final int changed;

    public SubscriptionSearchBlockContent(LitresSearchFieldState searchState, SubscriptionSearchCallback searchCallback, int changed) {
        this.searchState = searchState;
        this.searchCallback = searchCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        final Composer composer1 = (Composer) composer;
        ((Integer)integer).intValue();
        // The state comes before the callback here, the reverse of the order in which
        // SubscriptionSearchRowContent takes them in its constructor.
        SubscriptionSearchBlockKt.searchRow(
            this.searchState,
            this.searchCallback,
            composer1,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );

        return Unit.INSTANCE;
    }
}
