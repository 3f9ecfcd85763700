/*
 * Suspend function object that reads the current partner id and, when one is set, starts a config
 * load with that id on the shared IO scope.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfigCollector(
    private val configState: StorageScopeHolder
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope goes unused, so cancelling the caller's scope does not cancel the launched
     * load.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val partnerId = (configState.generalRamStorage as GeneralRamStorageImpl).partnerIdFlow.value
        // An empty partner id means there is nothing to load yet
        if (partnerId != "") {
            val generalStorage = configState.generalRamStorage as GeneralRamStorageImpl
            (generalStorage.coroutineScopes as CoroutineScopesImpl).getIoScope()
                .launch(block = ConfigLaunchBlock(generalStorage, partnerId))
        }
    }
}
