/*
 * Renders the live onboarding screen inside a Box. It reads the current OnboardingScreenStateUi
 * from the held State and passes it, with the callbacks, to OnboardingLayout, padded for the
 * system bars. Reading state.value inside the body ties recomposition of this group to changes in
 * that State.
 */
package ru.calvovel.android.firstsessiononboarding.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi

class OnboardingContent(
    private val state: State<OnboardingScreenStateUi>,
    private val callbacks: OnboardingCallbacks
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // With changed = 16 the composer may skip the body and jump to skipToGroupEnd. With
        // changed = 17 the check is true and the layout is drawn.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1613215570,
                    changed,
                    -1,
                    "ru.calvovel.android.firstsessiononboarding.screens.OnboardingScreen.<anonymous> (OnboardingScreen.kt:85)"
                )
            }
            invokeComposable(composer) {
            OnboardingLayout(
                Modifier.systemBarsPadding(),
                state.value,
                callbacks,
            )
            }
            // The trace end is guarded the same way as the start, so the two calls stay paired.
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
