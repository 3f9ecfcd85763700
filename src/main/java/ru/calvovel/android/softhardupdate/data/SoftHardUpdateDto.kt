/*
 * Serializable container for optional soft and hard update payloads, both null when absent.
 */
package ru.calvovel.android.softhardupdate.data

import kotlinx.serialization.Serializable

@Serializable
data class SoftHardUpdateDto(
    val soft: SoftUpdateDto? = null,
    val hard: HardUpdateDto? = null
)
