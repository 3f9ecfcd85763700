/*
 * Renders the start-auth layout as column content for the plain layout preview, with additional
 * info built from the signup-thanks string, using the held state and callbacks.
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

class StartAuthLayoutPreviewLambda(
    val state: MutableState<Boolean>,
    val callbacks: StartAuthCallbacks
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // If shouldExecute declines based on the changed flags, the else branch skips to the group
        // end without composing anything.
        if (composer.shouldExecute((changed and 81) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1194626855, changed, -1, "ru.calvovel.android.auth.presentation.start.ui.StartAuthLayoutPreview.<anonymous> (StartAuthLayout.kt:305)")
            }
            // Called with two arguments, unlike the three-argument call in the auto-registration
            // preview, and passes null where that one passes a string.
            val additionalInfo: AuthAdditionalInfo = AuthAdditionalInfo(R.string.autoreg_signup_thanks, null)
            StartAuthLayout(this.state, false, additionalInfo, null, this.callbacks, composer, 27702)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
