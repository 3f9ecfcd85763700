package ru.calvovel.android.remoteconfig.data

class ActivateCallback(
    private val repository: RemoteConfigRepositoryImpl
) : (Boolean) -> Unit {

    /**
     * Logs success whatever isSuccess holds.
     */
    override fun invoke(isSuccess: Boolean) {
        repository.dependencyProvider.logDebug("Activate is successful")
    }
}
