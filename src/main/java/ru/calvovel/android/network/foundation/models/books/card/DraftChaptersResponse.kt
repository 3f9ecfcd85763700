/*
 * Fits the draft-chapters page into the shared BaseResponse shape, supplying its status and
 * payload as serialized overrides.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class DraftChaptersResponse(
    override val status: Int,
    override val payload: DraftChaptersPayload
) : BaseResponse<DraftChaptersPayload>()
