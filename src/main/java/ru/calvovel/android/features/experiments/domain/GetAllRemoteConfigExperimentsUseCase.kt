/*
 * Reads every remote config entry and turns each one into a typed RemoteConfigExperiment for
 * display or editing.
 */
package ru.calvovel.android.features.experiments.domain

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment
import ru.calvovel.android.remoteconfig.RemoteConfig

class GetAllRemoteConfigExperimentsUseCase(
    private val remoteConfig: RemoteConfig
) {
    // Entries whose key contains any of these are not offered as experiments
    private val excludedKeys = listOf(
        "ios",
        "litres_certificates"
    )

    operator fun invoke(): List<RemoteConfigExperiment> {
        // Keys are matched by case-sensitive substring, so "ios_banner" and
        // "litres_certificates_v2" are both dropped, while "IOS_banner" is kept.
        return remoteConfig.allFirebaseRemoteConfigEntries.mapNotNull { (key, value) ->
            if (excludedKeys.any { excludeKey -> key.contains(excludeKey) }) return@mapNotNull null
            // Entries whose value is not Boolean, Long, Double or String become null and are
            // dropped by mapNotNull, so the result can be shorter than the entry list.
            when (value) {
                is Boolean -> RemoteConfigExperiment.BooleanExperiment(key, value)
                is Long -> RemoteConfigExperiment.LongExperiment(key, value)
                is Double -> RemoteConfigExperiment.DoubleExperiment(key, value)
                is String -> RemoteConfigExperiment.StringExperiment(key, value)
                else -> null
            }
        }
    }
}
