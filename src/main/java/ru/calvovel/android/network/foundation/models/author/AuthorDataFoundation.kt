/*
 * Wraps an AuthorFoundation under a single data key when serialized.
 */
package ru.calvovel.android.network.foundation.models.author

import kotlinx.serialization.Serializable

@Serializable
data class AuthorDataFoundation(
    val data: AuthorFoundation
)
