/*
 * Draws the grace period body text in a ColumnScope, choosing the belverex or subscription string
 * from the flag fixed at construction. It renders the text with the content-on-accent colour and
 * the BodyM style. It mirrors the active body text but has no dates or prices to format, so it
 * needs no branch groups.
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

/**
 * Body text of the grace period status block.
 */
class GraceStatusBodyText(
    @JvmField val isBelverex: Boolean
) : Function3<@ParameterName(name = "\$this\$SubscriptionManagementBlock") ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Only the scope and force bits matter here, since isBelverex is fixed when the object is
        // created.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // Trace events are emitted only while a trace is in progress, and the start call is
            // paired with traceEventEnd after the text.
            if (isTraceInProgress()) {
                traceEventStart(
                    382618417, changed, -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionGraceStatusView.<anonymous> (SubscriptionStatusView.kt:114)"
                )
            }
            // Chooses the belverex or subscription text; neither takes format arguments.
            val text = stringResource(
                if (isBelverex)
                    R.string.belverex_management_status_grace_body
                else R.string.subscription_management_status_grace_body,
                composer, 0
            )
            val bodyM = LitresTextStyles.BodyM
            // Only text, colour and style are supplied; the other arguments are passed as null or
            // zero.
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
            // When skipping, the text from the previous pass stays in place.
            composer.skipToGroupEnd()
        }
    }
}
