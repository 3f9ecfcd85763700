package app.subscription.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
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
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The scope is never read, so skipping depends only on the no-change bit 16 and the force
        // bit 1.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    382618417,
                    changed,
                    -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionGraceStatusView.<anonymous> (SubscriptionStatusView.kt:116)"
                )
            }
            Text(
                text = stringResource(
                    when (isBelverex) {
                        true -> R.string.belverex_management_status_grace_body
                        false -> R.string.subscription_management_status_grace_body
                    },
                    composer,
                    0
                ),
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
