/*
 * Carries a campaign's answered pages with the uid, client creation time, device info and optional
 * properties.
 */
package feedback.shared.sdk.api.network.entities

import java.util.Date

@Deprecated("")
internal data class PostCampaignAnswersRequest(
    var uid: String,
    var campaignId: Int,
    var createdAtClient: Date,
    var pages: List<PageResult>,
    val info: DeviceInfo,
    var properties: Any? = null
)
