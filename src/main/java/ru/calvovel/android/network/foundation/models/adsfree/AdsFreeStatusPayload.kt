/*
 * Wraps the status DTO under a required "data" key, with no default.
 */
package ru.calvovel.android.network.foundation.models.adsfree

import kotlinx.serialization.Serializable

@Serializable
data class AdsFreeStatusPayload(
    val data: AdsFreeStatusDto
)
