/*
 * Renders the body text of an active subscription as a Compose column child. willRenew picks the
 * text: either one filled with the next payment date and the money-formatted next price, or one
 * filled with the date alone. The text is drawn in the on-accent colour with the bodyM style.
 * Compose calls invoke with the scope, the composer and the change flags, and the composer may
 * skip the whole body when nothing changed.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel

class ActiveStatusBodyContent(
    val willRenew: Boolean,
    val status: SubscriptionStatusUiModel.Active,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the composer decides not to execute, skipToGroupEnd in the else branch keeps its
        // stored groups in step without emitting anything.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            // Trace start and end are both gated on isTraceInProgress, so a trace opened here is
            // always closed at the end of the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    1529892989,
                    changed,
                    -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionActiveStatusView.<anonymous> (SubscriptionStatusView.kt:74)"
                )
            }
            // Each branch opens its own replace group with its own key, so switching willRenew
            // swaps the whole group rather than reusing the other branch's slots. The `also`
            // closes the group right after the string lookup, so start and end always pair up.
            val body: String = if (willRenew) {
                composer.startReplaceGroup(-1150841248)
                // Argument order matters: the date fills the first placeholder and the formatted
                // price the second.
                stringResource(
                    R.string.subscription_management_status_active_body_will_renew,
                    arrayOf(
                        status.nextPaymentDate,
                        toMoneyFormat(status.nextPaymentPrice)
                    ),
                    composer,
                    0
                ).also {
                    composer.endReplaceGroup()
                }
            } else {
                composer.startReplaceGroup(-1150578337)
                stringResource(
                    R.string.subscription_management_status_active_body_will_end,
                    arrayOf(
                        status.nextPaymentDate,
                    ),
                    composer,
                    0
                ).also {
                    composer.endReplaceGroup()
                }
            }
            Text(
                text = body,
                color = getContentOnAccent(MaterialTheme.colorScheme, composer, 0),
                style = LitresTextStyles.bodyM,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
