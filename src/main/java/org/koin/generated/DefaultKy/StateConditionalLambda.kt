/*
 * Dispatches an ItemEvent for the hot key only when state is true and the controller isn't hidden.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

internal suspend fun ELKViewModel.stateConditional(
    state: Boolean,
    hotKey: HotKey,
    item: State<ControllerState>
) {
    if (state && !item.value.hidden) {
        dispatch(ItemEvent(hotKey))
    }
}
