/*
 * Renders the start-auth layout as column content for the auto-registration preview, passing
 * additional info that carries a dialog-title string together with the held state and callbacks.
 */
package ru.calvovel.android.auth.presentation.start.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.auth.R
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo

class StartAuthAutoRegPreviewLambda(
    val state: MutableState<Boolean>,
    val callbacks: StartAuthCallbacks
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body runs only when shouldExecute approves it from the changed flags; otherwise the
        // whole group is skipped in the else branch.
        if (composer.shouldExecute((changed and 81) != 16, changed and 1)) {
            // Tracing is opened and closed under the same check, so each start is paired with an
            // end.
            if (isTraceInProgress()) {
                traceEventStart(698631312, changed, -1, "ru.calvovel.android.auth.presentation.start.ui.StartAuthAutoRegLayoutPreview.<anonymous> (StartAuthLayout.kt:263)")
            }
            val additionalInfo: AuthAdditionalInfo = AuthAdditionalInfo(null, R.string.auto_user_auth_dialog_title, true)
            // The second and fourth arguments are fixed to false and null; only the additional
            // info differs from the plain layout preview.
            StartAuthLayout(this.state, false, additionalInfo, null, this.callbacks, composer, 27702)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
