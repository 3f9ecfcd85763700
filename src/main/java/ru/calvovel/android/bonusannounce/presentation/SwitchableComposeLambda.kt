/*
 * Renders one of two Compose bodies, chosen by kind, with the untyped firstArg and secondArg cast
 * to match that kind, so callers must pass a matching pair or the cast throws. Both branches first
 * use the changed bits to decide whether to run or skip. A run wraps the body in trace events when
 * tracing is on, and a skip keeps what was emitted before.
 */
package ru.calvovel.android.bonusannounce.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.subscription.R

/**
 * Composable content shared by two places: kind 0 shows the bonus announce layout
 * for the current state, any other kind shows the autorenewal enable button.
 */
class SwitchableComposeLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any,
    @JvmField val secondArg: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when(kind){
            0 -> {
                val uiState = firstArg as State<BonusAnnounceUiState?>
                val callback = secondArg as BonusAnnounceCallback

                // If changed is 2, changed and 3 gives 2, so the first argument is false and the
                // composer may skip; 0 or 3 makes it run.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2051516825, changed, -1,
                            "ru.calvovel.android.bonusannounce.presentation.BonusAnnounceScreen.<anonymous> (BonusAnnounceScreen.kt:38)"
                        )
                    }
                    // Reading uiState.value here makes this lambda re-run when the state changes.
                    when (val data = uiState.value) {
                        null -> {
                            // A null state still opens a group, so the shared endReplaceGroup
                            // below stays balanced.
                            composer.startReplaceGroup(646911353)
                        }

                        else -> {
                            // A different key from the null branch means switching between null
                            // and data replaces the group's content instead of reusing it.
                            composer.startReplaceGroup(646911354)
                            BonusAnnounceLayout(callback, data, composer, 0)
                        }
                    }
                    // Closes whichever group either branch opened; leaving it out would unbalance
                    // the composer's groups.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val modifier = firstArg as Modifier
                val onEnableAutorenewal = secondArg as () -> Unit

                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1354330964, changed, -1,
                            "ru.calvovel.android.subscription.management.presentation.compose.newlayouts.LitresSubscriptionActiveHeader.<anonymous>.<anonymous> (LitresSubscriptionManagementHeaders.kt:145)"
                        )
                    }
                    // fillMaxWidth is chained onto the caller's modifier, so the caller's
                    // modifiers are kept and the button spans the full width.
                    LitresButton(
                        modifier = modifier.fillMaxWidth(),
                        label = stringResource(id = R.string.subscription_management_enable_autorenewal_enable_button_text),
                        onClick = onEnableAutorenewal
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

    }

}
