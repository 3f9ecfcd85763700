/*
 * Listens for real-time Firebase Remote Config updates for the repository. Errors and the updated
 * key set are only logged; nothing is activated or reloaded.
 */
package ru.calvovel.android.remoteconfig.data

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

internal class RemoteConfigRepositoryImplInitializeClosure1x1(
    private val repository: RemoteConfigRepositoryImpl
) : ConfigUpdateListener {

    override fun onError(error: FirebaseRemoteConfigException) {
        repository.remoteConfigDependencyProvider.logDebug("Remote config update error $error")
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        repository.remoteConfigDependencyProvider.logDebug("Remote config updated keys ${configUpdate.updatedKeys}")
    }

}
