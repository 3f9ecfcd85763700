/*
 * Wraps a single sdk string as a campaign result record.
 */
package feedback.shared.sdk.api.network.entities

data class CampaignResultInfo(
    val sdk: String
)
