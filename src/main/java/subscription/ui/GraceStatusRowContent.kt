/*
 * Draws the labels row of a grace period status by calling renderLabelsRow with isActive false,
 * the isBelverex field and the plan type given at construction. It resolves whether the RowScope
 * changed, then either renders or skips.
 */
package subscription.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import ru.calvovel.android.subscription.common.presentation.compose.view.renderLabelsRow
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * Labels row of the grace period status block.
 */
class GraceStatusRowContent(
    @JvmField val isBelverex: Boolean,
    @JvmField val planType: SubscriptionPlanUiType
) : Function3<@ParameterName(name = "\$this\$SubscriptionManagementBlock") RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // Mask 0x13 keeps the force bit, bit 1 and bit 4; only the value 18 (bits 1 and 4 set,
        // force clear) lets the composer skip.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2001799944, flags, -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionGraceStatusView.<anonymous> (SubscriptionStatusView.kt:107)"
                )
            }
            // Built as in the active row: the scope bits are kept, 0x30 is added and the plan
            // type's stability is shifted left by 9.
            val labelFlags = (flags and 0xe) or 0x30 or (SubscriptionPlanUiType.`$stable` shl 9)
            scope.renderLabelsRow(
                isActive = false,
                isBelverex = isBelverex,
                subsPlanType = planType,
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
