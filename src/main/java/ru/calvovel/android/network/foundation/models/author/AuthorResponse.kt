/*
 * Serializable response whose payload wraps the author in AuthorDataFoundation, so the author is
 * read from payload.data.
 */
package ru.calvovel.android.network.foundation.models.author

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Status and payload override the members declared by BaseResponse.
 */
@Serializable
data class AuthorResponse (
    override val status: Int,
    override val payload: AuthorDataFoundation,
) : BaseResponse<AuthorDataFoundation>()
