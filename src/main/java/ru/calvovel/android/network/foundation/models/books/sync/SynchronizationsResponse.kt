/*
 * Typed reply that pairs a numeric status with a SynchronizationsData payload, supplying the
 * BaseResponse members through overrides.
 */
package ru.calvovel.android.network.foundation.models.books.sync

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SynchronizationsResponse(
    override val status: Int,
    override val payload: SynchronizationsData
) : BaseResponse<SynchronizationsData>()
