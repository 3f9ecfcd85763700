/*
 * Writes one edited experiment to the debug remote config repository, picking the typed put method
 * that matches its subtype. It is the write half of the pair whose read half is
 * GetAllRemoteConfigExperimentsUseCase.
 */
package ru.calvovel.android.features.experiments.domain

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment
import ru.calvovel.android.remoteconfig.data.datasource.debug.DebugRemoteConfigRepository

class SetRemoteConfigExperimentValueUseCase internal constructor(
    private val remoteConfigRepository: DebugRemoteConfigRepository
) {
    operator fun invoke(experiment: RemoteConfigExperiment) {
        // The when covers all four subtypes of the sealed interface. A new subtype makes the
        // compiler flag this when until a branch and a matching put call are added.
        when (experiment) {
            is RemoteConfigExperiment.BooleanExperiment -> {
                remoteConfigRepository.putBoolean(experiment.key, experiment.value)
            }
            is RemoteConfigExperiment.DoubleExperiment -> {
                remoteConfigRepository.putDouble(experiment.key, experiment.value)
            }
            is RemoteConfigExperiment.LongExperiment -> {
                remoteConfigRepository.putLong(experiment.key, experiment.value)
            }
            is RemoteConfigExperiment.StringExperiment -> {
                remoteConfigRepository.putString(experiment.key, experiment.value)
            }
        }
    }
}
