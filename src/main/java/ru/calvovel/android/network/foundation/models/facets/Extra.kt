/*
 * Serializable wrapper around a Counters value that may be null.
 */
package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.Serializable

@Serializable
data class Extra(
    val counters: Counters?,
)
