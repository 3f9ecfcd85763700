/*
 * Wraps the decoded type-and-id object under a data field for DecodedUrlResponse.
 */
package ru.calvovel.android.network.foundation.models.url

import kotlinx.serialization.Serializable

@Serializable
data class DecodedUrlPayload(
    val data: DecodedUrlDataDto
)
