/*
 * Supplies the stop-or-dispose callback for a lifecycle start/stop effect, setting a shared
 * Compose boolean state to true when it runs.
 */
package ru.calvovel.android.auth.presentation.social.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class SocialAuthLayoutSocialAuthLayoutLambdaInlinedOnStopOrDisposeClosure0x6x0x1(
    scope: LifecycleStartStopEffectScope,
    private val state: MutableState<Boolean>,
) : LifecycleStopOrDisposeEffectResult {

    override fun runStopOrDisposeEffect() {
        // Writes true on every call, so repeated stops or a later disposal leave the same value.
        state.value = true
    }
}
