/*
 * Dispatches a FirstShowEvent holding the state's value to the store when run.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PushStateCoroutine(val store: ELKViewModel, val state: MutableState<ElkRoot>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read at run time.
        store.dispatch(FirstShowEvent(state.value))
    }
}
