/*
 * Pushes an empty string into a StandStorage partner id flow.
 */
package org.koin.generated.DefaultKy

internal suspend fun StandStorage.emitEmptyEvent() {
    _partnerIdFlow.emit("")
}
