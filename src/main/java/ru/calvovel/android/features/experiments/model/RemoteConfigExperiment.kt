/*
 * One remote config entry, held as its key and a value of a single fixed type, with one data class
 * for each supported type.
 */
package ru.calvovel.android.features.experiments.model

sealed interface RemoteConfigExperiment {
    val key: String
    /**
     * Each subtype narrows this to one concrete type. Data class equality compares both key and
     * value.
     */
    val value: Any

    data class BooleanExperiment(
        override val key: String,
        override val value: Boolean
    ) : RemoteConfigExperiment

    data class LongExperiment(
        override val key: String,
        override val value: Long
    ) : RemoteConfigExperiment

    data class DoubleExperiment(
        override val key: String,
        override val value: Double
    ) : RemoteConfigExperiment

    data class StringExperiment(
        override val key: String,
        override val value: String
    ) : RemoteConfigExperiment
}
