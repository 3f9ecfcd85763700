/*
 * Holds a list of genres under a single data key, for kotlinx serialization.
 */
package ru.calvovel.android.network.foundation.models.genre

import kotlinx.serialization.Serializable

@Serializable
data class GenreListFoundation(
    val data: List<GenreFoundation>
)
