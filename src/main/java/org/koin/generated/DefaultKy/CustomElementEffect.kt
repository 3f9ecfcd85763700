/*
 * Suspend effect that dispatches a DataShow event for its element, but only when auto-opening is
 * enabled and the controller is not already open.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import sid.sdk.ui.models.root.ELKCustomElement

internal class CustomElementEffect(
    private val autoOpen: Boolean,
    private val eventSink: EventDispatcher,
    private val element: ELKCustomElement,
    private val state: State<ControllerState>,
) : suspend (CoroutineScope) -> Unit {
    public override suspend operator fun invoke(scope: CoroutineScope) {
        // state.value is read at invocation time, so the check uses the current state rather than
        // the state at construction.
        if (autoOpen && !state.value.isOpen) {
        eventSink.dispatch(DataShow(elkData = element))
      }
    }
}
