/*
 * Draws the labels row of an active subscription status by forwarding to renderLabelsRow with
 * isActive set to true, the isBelverex field and the plan type read from the active status. The
 * invoke method first works out whether the RowScope changed, then either skips or renders.
 */
package subscription.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.calvovel.android.subscription.common.presentation.compose.view.renderLabelsRow
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * Labels row of the active subscription status block.
 */
class ActiveStatusRowContent(
    @JvmField val isBelverex: Boolean,
    @JvmField val activeStatus: SubscriptionStatusUiModel.Active
) : Function3<@ParameterName(name = "\$this\$SubscriptionManagementBlock") RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            // When the caller left the scope bits unknown (bits 1 and 2 clear), this asks the
            // composer: 4 records a changed scope, 2 an unchanged one.
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -248404858, flags, -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionActiveStatusView.<anonymous> (SubscriptionStatusView.kt:65)"
                )
            }
            val subscriptionPlanType = activeStatus.subscriptionPlanType
            // Keeps the scope's bits, then ORs in 0x30 and the plan type's stability shifted left
            // by 9; for example, flags 4 gives 0x34 before the stability part.
            val labelFlags = (flags and 0xe) or 0x30 or (SubscriptionPlanUiType.`$stable` shl 9)
            scope.renderLabelsRow(
                isActive = true,
                isBelverex = isBelverex,
                subsPlanType = subscriptionPlanType,
                composer,
                labelFlags
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
