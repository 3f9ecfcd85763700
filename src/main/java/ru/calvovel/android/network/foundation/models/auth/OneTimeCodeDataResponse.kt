/*
 * Wraps one OneTimeCode under the JSON key data for serialization.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class OneTimeCodeDataResponse(
    val data: OneTimeCode,
) { companion object }
