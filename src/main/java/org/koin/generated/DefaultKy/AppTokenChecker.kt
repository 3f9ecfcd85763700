/*
 * Checks whether the config storage has been initialized and, if it has not, reports the service
 * as unavailable by sending an event through the app-token storage.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

class AppTokenChecker(
    private val checkAppTokenUseCase: CheckAppTokenUseCase,
    private val updateAppTokenUseCase: UpdateAppTokenUseCase,
    private val deleteAppTokenUseCase: DeleteAppTokenUseCase,
    private val appTokenToTransitUseCase: AppTokenToTransitUseCase,
    private val configInteractor: ConfigInteractor,
    private val appTokenRamStorage: RamStorage,
    private val ramStorage: RamStorage
) {
    private var job: Job? = null

    /**
     * Returns true only when the unavailable event was sent; false means the config is initialized
     * and nothing else happens.
     */
    fun clearAppTokenIfInvalid(): Boolean {
        if (!configInteractor.getConfigStorage().initialized.isSet()) {
            (appTokenRamStorage as RamStorageImpl).sendEvent(Event.ServiceUnavailable)
            return true
        } else return false
    }

}
