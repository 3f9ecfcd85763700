/*
 * Holds two nullable version strings, from and to, for kotlinx serialization.
 */
package ru.calvovel.android.softhardupdate.data

import kotlinx.serialization.Serializable

@Serializable
data class SoftHardUpdateVersionRangeIncludedDto(
    val from: String?,
    val to: String?,
)
