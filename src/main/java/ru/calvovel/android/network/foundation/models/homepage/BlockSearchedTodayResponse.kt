/*
 * Homepage block model picked during polymorphic decoding when the discriminator equals
 * SEARCHED_TODAY, with the JSON key content_url mapped to contentUrl.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(BlockSearchedTodayResponse.SEARCHED_TODAY)
data class BlockSearchedTodayResponse(
    val id: Long,
    val name: String,
    @SerialName("content_url")
    val contentUrl: String,
    val title: String,
) : BlockResponse {
    companion object {
        /**
         * Must stay distinct from sibling block serial names.
         */
        const val SEARCHED_TODAY = "suggestions"
    }
}
