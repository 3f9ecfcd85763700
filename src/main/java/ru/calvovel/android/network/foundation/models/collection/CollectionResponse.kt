/*
 * Serializable response holding an integer status and a CollectionPayload, supplying the two
 * members that BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.collection

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CollectionResponse(
    override val status: Int,
    override val payload: CollectionPayload
) : BaseResponse<CollectionPayload>()
