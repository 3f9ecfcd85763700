/*
 * Holds a nullable Long version that stays null when serialized input omits it.
 */
package ru.calvovel.android.network.foundation.models.bookmark

import kotlinx.serialization.Serializable

@Serializable
data class ErrorVersionResponse(
    val version: Long?=null
)
