/*
 * Response wrapper that exposes a single Answer through its data property.
 */
package feedback.shared.sdk.api.network.entities

internal data class PostCampaignAnswersResponse(
    val data: Answer
)
