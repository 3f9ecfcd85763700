/*
 * Holds one required customer identifier string, serialized under its own property name.
 */
package ru.calvovel.android.customdebug.pushgeneration.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class IdsDto(
    val litresID: String,
)
