/*
 * Draws the label row of an active subscription by passing its scope, true, the renews flag and
 * the plan type from status to SubscriptionLabelsRow. The incoming change flags are first
 * completed with the scope's change state and then decide whether the row is composed or skipped.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

class ActiveStatusRowContent(
    val renews: Boolean,
    val status: SubscriptionStatusUiModel.Active,
) : Function3<RowScope, Composer, Int, Unit> {

    override public fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed: Int = changed
        // When the bits tested here are unset, the code asks composer.changed(scope) and merges
        // the answer into changed. That lets the skip check below, and the flags passed on,
        // account for a new scope.
        if (changed and 6 == 0) {
            changed =
                changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -248404858,
                    changed,
                    -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionActiveStatusView.<anonymous> (SubscriptionStatusView.kt:67)"
                )
            }
            // The scope-related bits of changed are forwarded to SubscriptionLabelsRow together
            // with fixed flags, so it can make its own skip decision.
            ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionLabelsRow(
                scope,
                true,
                renews,
                status.subscriptionPlanType,
                composer,
                changed and 14 or 48 or (SubscriptionPlanUiType.`$stable` shl 9)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
