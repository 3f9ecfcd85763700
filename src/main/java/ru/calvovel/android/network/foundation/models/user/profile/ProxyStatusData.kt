package ru.calvovel.android.network.foundation.models.user.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server's answer on the user's proxy: the texts of the dialog to show, the kind of block
 * ("full" or "offline") and the request id; every field may be missing.
 */
@Serializable
data class ProxyStatusData(
    val title: String? = null,
    val text: String? = null,
    @SerialName("button_text") val buttonText: String? = null,
    val tips: List<String>? = null,
    @SerialName("request_id") val requestId: String? = null,
    @SerialName("block_type") val blockType: String? = null,
)
