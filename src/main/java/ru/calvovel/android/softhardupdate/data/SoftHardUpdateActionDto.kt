/*
 * Serializable action payload made of a type string, localized text and an optional url.
 */
package ru.calvovel.android.softhardupdate.data

import kotlinx.serialization.Serializable

@Serializable
data class SoftHardUpdateActionDto(
    val type: String,
    val text: LocalizedTextDto,
    val url: String? = null
)
