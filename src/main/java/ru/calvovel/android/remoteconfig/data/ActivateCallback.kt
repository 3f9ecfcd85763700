/*
 * Logs a debug line through the repository's dependency provider when it is called after a
 * successful activate task.
 */
package ru.calvovel.android.remoteconfig.data

internal class ActivateCallback(
    private val repository: RemoteConfigRepositoryImpl
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        repository.remoteConfigDependencyProvider.logDebug("Activate is successful")
    }
}
