package feedback.shared.sdk.api.network.entities

data class GetCampaignsResponseOld(
    val campaignInfos: List<CampaignInfo>,
    val showCampaignsInterval: Int?,
    val copyright: Copyright,
)
