/*
 * Shows the grace-period body as a single Text in the on-accent colour with the bodyM style. The
 * instance holds nothing but isBelverex, so each instance always renders the same text. It
 * receives no change flags and reports none of its own.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Composable lambda body for the grace-period text; only isBelverex picks which string is shown.
 */
class GraceStatusBodyContent(
    val isBelverex: Boolean
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The scope is never read; Compose decides itself whether this body can be skipped.
        run {
            // The trace event is started with 0 as its flags because invoke receives no change
            // flags.
            if (isTraceInProgress()) {
                traceEventStart(
                    382618417,
                    0,
                    -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionGraceStatusView.<anonymous> (SubscriptionStatusView.kt:116)"
                )
            }
            // The when covers both Boolean values, so exactly one of the two strings is always
            // chosen.
            Text(
                text = stringResource(
                    when (isBelverex) {
                        true -> R.string.belverex_management_status_grace_body
                        false -> R.string.subscription_management_status_grace_body
                    },
                ),
                color = MaterialTheme.colorScheme.getContentOnAccent(),
                style = LitresTextStyles.bodyM,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
