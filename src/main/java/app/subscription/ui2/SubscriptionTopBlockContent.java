/*
 * Wraps the only-optimal top block in a skippable composition group. invoke checks the incoming
 * mask with the Composer and either calls the top block with the captured UI state and modifier or
 * skips to the group end. Unlike the other block contents, it works from the mask passed to invoke
 * rather than from a stored one.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOnlyOptimalTopBlockKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState;

public final class SubscriptionTopBlockContent implements Function2 {
    public final LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription uiState;
    public final Modifier modifier;

    public SubscriptionTopBlockContent(LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription uiState, final Modifier modifier) {
        this.uiState = uiState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer1 = (Composer) composer;
        int changed = (Integer)integer;
        // Same test as the search row: a mask whose low two bits are exactly 2 is the only case
        // that lets the Composer skip the body.
        if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-819225231, changed, -1, "ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionTopBlock.<anonymous> (SubscriptionTopBlock.kt:30)");
            }
            // Both masks passed to the top block are 0, so it gets no changed-parameter
            // information from this caller.
            LitresSubscriptionLandingOnlyOptimalTopBlockKt.LitresSubscriptionLandingOnlyOptimalTopBlock(this.uiState, this.modifier, composer1, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
