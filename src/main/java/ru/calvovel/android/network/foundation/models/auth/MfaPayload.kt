/*
 * Wraps MfaData so the JSON nests those fields under a data key.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
data class MfaPayload(val data: MfaData)
