/*
 * Emits the link model to the service's state flow, then logs that it did so.
 */
package org.koin.generated.DefaultKy

internal suspend fun sendWebLinkCoroutine(service: FlowStateHolder, linkModel: LinkModel) {
    service.state.emit(linkModel)
    Logger.logMessage("ATRamStorage", "setWebLink emit")
}
