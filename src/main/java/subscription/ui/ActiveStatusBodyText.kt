/*
 * Draws the body text for an active subscription as a composable receiver lambda over ColumnScope.
 * The willRenew flag picks one of two messages: a renewal message filled with the next payment
 * date and the formatted next price, or an ending message filled with the date alone. Both are
 * drawn in the content-on-accent colour with the BodyM style. The two fields are fixed at
 * construction, so a different status needs a new instance.
 */
package subscription.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text_Nvy7gAk
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.common.R
import ru.calvovel.android.subscription.common.ext.toMoneyFormat
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel

/**
 * Body text of the active subscription status block: renewal or end notice.
 */
class ActiveStatusBodyText(
    @JvmField val willRenew: Boolean,
    @JvmField val activeStatus: SubscriptionStatusUiModel.Active
) : Function3<@ParameterName(name = "\$this\$SubscriptionManagementBlock") ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body runs when the masked changed bits differ from 16 or the low force bit is set;
        // otherwise the composer keeps the earlier output through skipToGroupEnd.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1529892989, changed, -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionActiveStatusView.<anonymous> (SubscriptionStatusView.kt:72)"
                )
            }
            val text: String
            if (willRenew) {
                // Each branch sits in its own replace group with a distinct key, so flipping
                // willRenew swaps the stored slots instead of matching one branch's state against
                // the other's.
                composer.startReplaceGroup(-1150841465)
                text = stringResource(
                    R.string.subscription_management_status_active_body_will_renew,
                    arrayOf<Any?>(activeStatus.nextPaymentDate, activeStatus.nextPaymentPrice.toMoneyFormat()),
                    composer, 0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1150585498)
                // The ending notice takes one format argument, the next payment date, and no
                // price.
                text = stringResource(
                    R.string.subscription_management_status_active_body_will_end,
                    arrayOf<Any?>(activeStatus.nextPaymentDate),
                    composer, 0
                )
                composer.endReplaceGroup()
            }
            val bodyM = LitresTextStyles.BodyM
            Text_Nvy7gAk(
                text, null,
                getContentOnAccent(MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`), composer, 0),
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyM, composer,
                0, 0, 131066
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
