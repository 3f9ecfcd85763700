/*
 * Clears the shared web-link state by emitting null into the holder's flow, then logs that it did
 * so.
 */
package org.koin.generated.DefaultKy

internal class ClearWebLinkDataEmitter(
    private val store: FlowStateHolder
) {
    suspend fun emit() {
        store.state.emit(null)

        Logger.log(
            key = "ATRamStorage",
            message = "clearWebLinkData emit"
        )
    }
}
