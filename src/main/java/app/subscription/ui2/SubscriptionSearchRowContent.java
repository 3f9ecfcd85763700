/*
 * Renders the search button inside a composition group, skipping its body when the Composer
 * reports that nothing needs to run. Each time the body runs, the button's click handler is read
 * from the captured callback and its label from a string resource.
 */
package app.subscription.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.calvovel.android.design.compose.components.ButtonSize;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.design.compose.components.LitresSearchFieldState;
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionSearchCallback;

public final class SubscriptionSearchRowContent implements Function2 {
    public final SubscriptionSearchCallback searchCallback;
    public final LitresSearchFieldState searchState;

    public SubscriptionSearchRowContent(SubscriptionSearchCallback searchCallback, LitresSearchFieldState searchState) {
        this.searchCallback = searchCallback;
        this.searchState = searchState;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer1 = (Composer) composer;
        int changed = (Integer)integer;
        // The first argument is false only when the low two bits of changed are exactly 2. So
        // changed = 2 lets the Composer skip, while 0, 1 or 3 make it true; changed & 1 goes in as
        // the second argument.
        if (composer1.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(791050598, changed, -1, "ru.calvovel.android.subscription.ui.compose.blocks.SearchRow.<anonymous>.<anonymous> (SubscriptionSearchBlock.kt:117)");
            }
            // The search button is enabled only when the query is not blank
            LitresButtonKt.LitresButton(
                null, null, ButtonSize.M, null,
                StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.landing_search_block_find, composer1, 0),
                null,
                this.searchCallback.getOnSearchClick(),
                null, false,
                !StringsKt.isBlank(this.searchState.getText()),
                composer1, 384, 427
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the Composer jumps past the rest of this group and keeps the button
            // it emitted earlier.
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
