/*
 * Sends a dialog-show event for the stored button block when collect runs, but only if shouldShow
 * is true and the state does not already mark the dialog as shown.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State

class DialogEffectCollector(
    private val shouldShow: Boolean,
    private val eventSink: EventSink,
    private val request: ItemDataButtonBlock,
    private val state: State<ControllerState>) {
    suspend fun collect() {
        // The state is read at call time, so later calls skip sending once the dialog is marked
        // shown.
        if (shouldShow && !state.value.isShown) {
            eventSink(
                ProcessingProtocolDialogNavigationEvent.DataShow(
                    itemDataButtonBlock = request,
                ),
            )
        }
    }
}
