/*
 * Suspending callback that dispatches DataShow for its card when it runs.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ApplyOnStateChangeLambda(private val enabled: Boolean, private val dispatcher: ELKViewModel, private val item: ELKInfoCard, private val state: State<ControllerState>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The busy flag is read on each call, so a busy controller at that moment skips the
        // dispatch.
        if (enabled && !state.value.isBusy) {
            dispatcher.dispatch(DataShow(item))
        }
    }
}
