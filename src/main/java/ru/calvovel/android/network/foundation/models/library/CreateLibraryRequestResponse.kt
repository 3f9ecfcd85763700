/*
 * Carries a status code and a library-request payload, overriding the status and payload members
 * declared by BaseResponse, decoded with kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.library

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class CreateLibraryRequestResponse(
    override val status: Int,
    override val payload: CreateLibraryRequestPayload
) : BaseResponse<CreateLibraryRequestPayload>()
