/*
 * Decodes a banner reply: kotlinx.serialization maps the JSON keys "status" and "payload" onto the
 * Int status and BannerResponseData that BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class BannersResponse(

    @SerialName("status")
    override val status: Int,

    @SerialName("payload")
    override val payload: BannerResponseData
) : BaseResponse<BannerResponseData>() {

    companion object
}
