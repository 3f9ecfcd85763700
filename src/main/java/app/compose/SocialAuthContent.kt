/*
 * Renders one target state of an animated content switch for social sign-in. A completed list
 * becomes a wrapping row of provider items, and an in-progress state becomes a spinner. The row's
 * items come from SwitchComposable kind 0, which receives the same state and onAction, so provider
 * clicks reach onAction. Trace start and end are each called only while tracing is active, so they
 * stay paired.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import app.di.callComposable
import app.di.typed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.design.compose.components.CircularProgressIndicator

// Animated content of the social auth block: provider list when loaded, progress otherwise.
class SocialAuthContent(val onAction: (Any?) -> Any?) : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, targetState: Any?, composer: Composer, dirty: Int) {
        val state = targetState as SocialAuthViewModel.SocListState
        if (isTraceInProgress()) {
            traceEventStart(451580232, dirty, -1, "ru.calvovel.android.auth.presentation.social.ui.SocialAuthMethods.<anonymous> (SocialAuthLayout.kt:87)")
        }
        if (state is SocialAuthViewModel.SocListState.Complete) {
            // Each branch opens its own replace group with a distinct key, so switching between
            // the list and the spinner replaces the slot contents instead of reusing them.
            composer.startReplaceGroup(1189235886)
            val modifier = Modifier.fillMaxWidth()
            // Items are 8 dp apart both along a line and between lines, and each line is centred.
            val horizontalArrangement = Arrangement.spacedBy(Dp(8.0f), Alignment.CenterHorizontally)
            val verticalArrangement = Arrangement.spacedBy(Dp(8.0f), Alignment.CenterVertically)
            callComposable(composer, 0) { FlowRow(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalArrangement = verticalArrangement, content = rememberComposableLambda(-782637301, true, SwitchComposable(0, state, onAction)).typed()) }
            composer.endReplaceGroup()
        } else {
            // Any state other than Complete or InProgress still opens and closes an empty group
            // before throwing, so the group structure stays balanced when the exception leaves.
            if (state !is SocialAuthViewModel.SocListState.InProgress) { composer.startReplaceGroup(176907556); composer.endReplaceGroup(); throw NoWhenBranchMatchedException() }
            composer.startReplaceGroup(176934051)
            callComposable(composer, 0) { CircularProgressIndicator() }
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
