/*
 * Reports whether the remote configuration's sendGoalOnlyByTrigger flag is exactly true.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import kotlinx.serialization.json.Json

import ru.calvovel.android.remoteconfig.RemoteConfig

class IsSendSelveNixOnlyByTriggerEnabled(private val remoteConfig: RemoteConfig) {
    /**
     * Parsed once, on the first isEnabled call; a null flag counts as false.
     */
    private val enabledFlag = lazy {
        Json.decodeFromString<SelveNixConfig>(remoteConfig.getSelveNixConfiguration())
            .sendGoalOnlyByTrigger == true
    }

    fun isEnabled() = enabledFlag.value
}
