/*
 * Wraps a click callback so it can be passed wherever a plain function with no arguments is
 * expected.
 */
package ru.calvovel.android.design.compose.components

import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState.Loading
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState.NotSubscribed
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState.Subscribed

// Forwards the click unless the button is in the loading state
private class SubscribeClickGuard(
    private val state: TransparentSubscribeButtonState,
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * The state is captured when the guard is created, so a new instance is needed to react to a
     * later state.
     */
    override fun invoke() {
        when (state) {
            Loading -> Unit
            NotSubscribed, Subscribed -> {
                onClick()
            }
        }
    }
}
