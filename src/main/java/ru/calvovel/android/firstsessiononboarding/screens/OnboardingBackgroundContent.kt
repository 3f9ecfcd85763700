/*
 * Draws the onboarding layout's first screen, with an empty string and three callbacks that do
 * nothing, as a BoxScope content lambda. On each call it either skips its group or runs the body.
 * When it runs, it opens a trace section if tracing is active, remembers each no-op callback in
 * the composition, calls OnboardingLayout through invokeComposable, and closes the trace.
 */
package ru.calvovel.android.firstsessiononboarding.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi

class OnboardingBackgroundContent : (BoxScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // For changed = 16, 16 and 0x11 is 16, so the first argument is false and the composer may
        // skip the body, ending at skipToGroupEnd. For changed = 17, 17 and 0x11 is 17, which is
        // not 16, so the body runs.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    506852609,
                    changed,
                    -1,
                    "ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletons\$OnboardingScreenKt.lambda\$506852609.<anonymous> (OnboardingScreen.kt:340)"
                )
            }
            // The first screen is built with an empty string.
            val contentUi = OnboardingScreenStateUi.FirstScreen("")
            // rememberedValue returns Composer.Empty on the first composition, so the lambda is
            // created and stored once. Later compositions read the stored lambda back by slot
            // position, so these three reads must keep their order.
            var onMainButtonClick = composer.rememberedValue()
            if (onMainButtonClick == Composer.Empty) {
                onMainButtonClick = { }
                composer.updateRememberedValue(onMainButtonClick)
            }
            var onSecondButtonClick = composer.rememberedValue()
            if (onSecondButtonClick == Composer.Empty) {
                onSecondButtonClick = { }
                composer.updateRememberedValue(onSecondButtonClick)
            }
            var onSkipClick = composer.rememberedValue()
            if (onSkipClick == Composer.Empty) {
                onSkipClick = { }
                composer.updateRememberedValue(onSkipClick)
            }
            // The modifier is left out, so OnboardingLayout uses its default modifier.
            invokeComposable(composer) {
            OnboardingLayout(
                ui = contentUi,
                callbacks = OnboardingCallbacks(
                    onMainButtonClick as () -> Unit,
                    onSecondButtonClick as () -> Unit,
                    onSkipClick as () -> Unit
                ),
            )
            }
            // traceEventEnd runs under the same check as traceEventStart, which keeps the start
            // and end calls paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}

/** Runs [content] on an explicit [composer], the way compiled composable lambdas are called. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
