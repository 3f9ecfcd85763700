/*
 * Wraps the author page in a response envelope with a numeric status, filling the two members that
 * BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.author

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AuthorShortListResponse(
    override val status: Int,
    override val payload: AuthorShortListDto,
) : BaseResponse<AuthorShortListDto>()
