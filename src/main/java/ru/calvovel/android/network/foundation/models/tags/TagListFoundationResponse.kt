/*
 * Wraps a tag page in the BaseResponse shape, overriding its status and payload properties so the
 * payload is typed as TagListFoundation.
 */
package ru.calvovel.android.network.foundation.models.tags

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class TagListFoundationResponse(
    override val status: Int,
    override val payload: TagListFoundation
) : BaseResponse<TagListFoundation>()
