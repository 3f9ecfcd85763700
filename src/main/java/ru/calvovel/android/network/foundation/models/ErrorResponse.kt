/*
 * Error body where every field may be absent; the payload decodes through a custom serializer.
 */
package ru.calvovel.android.network.foundation.models

import kotlinx.serialization.Serializable

@Serializable
public data class ErrorResponse(
    val status: Int? = null,
    val error: FoundationError? = null,
    @Serializable(with = FoundationErrorPayloadSerializer::class)
    val payload: FoundationErrorPayload? = null
)
