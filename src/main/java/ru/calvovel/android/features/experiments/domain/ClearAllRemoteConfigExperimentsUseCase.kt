/*
 * Clears every experiment at once by calling clear() on the debug remote config repository.
 */
package ru.calvovel.android.features.experiments.domain

import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository

class ClearAllRemoteConfigExperimentsUseCase internal constructor(
    private val remoteConfigRepository: DebugRemoteConfigRepository
) {
    operator fun invoke() {
        remoteConfigRepository.clear()
    }
}
