/*
 * Coroutine block that emits its nullable event value into the holder's partnerIdFlow; the scope
 * argument goes unused.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

internal class ConfigLaunchBlock(
    private val holder: StandStorage,
    private val event: String?,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.partnerIdFlow.emit(event)
    }
}
