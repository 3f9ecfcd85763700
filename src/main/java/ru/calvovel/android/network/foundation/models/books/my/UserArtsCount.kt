/*
 * Serializable response holding an integer status and a UserArtCountPayload, overriding both
 * members that BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.books.my

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class UserArtsCount(
    override val status: Int,
    override val payload: UserArtCountPayload
): BaseResponse<UserArtCountPayload>()
