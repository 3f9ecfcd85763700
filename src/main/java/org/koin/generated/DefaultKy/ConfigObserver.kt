/*
 * Combines the current and OIDC stand flows on the main scope, passing each pair to
 * ConfigCombineBlock with this observer. The getters expose the stored config and its toggles.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class ConfigObserver(
    coroutineScopes: CoroutineScopes,
    generalRamStorage: GeneralRamStorage,
    val configRamStorage: ConfigRamStorage,
    val loadConfigUseCase: ConfigManager,
    val checkConfigUseCase: ConfigCheckUseCase
) {
    var initialized = false

    val configStorage: ConfigModel
        get() =
            configRamStorage.config

    val configState: Toggles
        get() =
            configStorage.toggles

    init {
        val storage = generalRamStorage as GeneralRamStorageImpl
        // Combine emits only after both stand flows have emitted, then again whenever either
        // changes.
        combine(
            storage.currentStand(),
            storage.oidcStand(),
            ConfigCombineBlock(this, null)
        )
            .launchIn((coroutineScopes as CoroutineScopesImpl).getMainScope())
        // Set once collection is launched, not when the first value arrives.
        initialized = true
    }
}
