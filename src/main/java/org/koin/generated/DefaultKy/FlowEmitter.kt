/*
 * Passes the event to the holder's eventFlow through its suspending emit.
 */
package org.koin.generated.DefaultKy

suspend fun emitFlowEvent(self: FlowStateHolder, event: SidEventsBridge) {
    self.eventFlow.emit(event)
}
