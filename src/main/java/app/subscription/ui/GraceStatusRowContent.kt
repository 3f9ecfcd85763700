/*
 * Draws the label row of a subscription in its grace period. It passes the scope, false,
 * isBelverex and the stored plan type to SubscriptionLabelsRow, whereas the active row passes true
 * and its renewal flag. The change flags are completed with the scope's change state before the
 * composer decides whether to compose or skip.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionLabelsRow
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

class GraceStatusRowContent(
    val isBelverex: Boolean,
    val planType: SubscriptionPlanUiType,
) : Function3<RowScope, Composer, Int, Unit> {

    override public fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        var changed: Int = changed
        // If the bits tested here are unset, composer.changed(scope) is asked and its answer is
        // merged into changed, so a new scope is noticed.
        if (changed and 6 == 0) {
            changed =
                changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 19 != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2001799944,
                    changed,
                    -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionGraceStatusView.<anonymous> (SubscriptionStatusView.kt:109)"
                )
            }
            // The scope-related bits of changed are passed on with fixed flags, so
            // SubscriptionLabelsRow can make its own skip decision.
            SubscriptionLabelsRow(
                scope,
                false,
                isBelverex,
                planType,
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
