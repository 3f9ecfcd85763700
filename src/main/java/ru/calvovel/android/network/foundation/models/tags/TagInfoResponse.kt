/*
 * Serializable response that pairs an Int status with a TagInfoFoundation payload, both overriding
 * members of BaseResponse typed by TagInfoFoundation.
 */
package ru.calvovel.android.network.foundation.models.tags

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
public data class TagInfoResponse(
    override val status: Int,
    override val payload: TagInfoFoundation
) : BaseResponse<TagInfoFoundation>()
