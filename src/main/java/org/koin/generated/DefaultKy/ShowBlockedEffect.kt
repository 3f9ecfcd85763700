/*
 * A suspend effect that dispatches DataShow(event) to the store only when shouldNotify is true and
 * the current state's isNotified is false.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class ShowEventEffect(
    private val shouldNotify: Boolean,
    private val store: ELKViewModel,
    private val event: ListSectionModel,
    private val stateHolder: State<ControllerState<ListSectionModel>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Because shouldNotify is checked first, the state is read only when a notification is
        // wanted.
        val needToShow = shouldNotify && stateHolder.value.let { state ->
            !state.isNotified
        }
        if (needToShow) store.dispatch(DataShow(event))
    }
}
