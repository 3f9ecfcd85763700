/*
 * Pairs a uid with a campaign id for a visits request.
 */
package feedback.shared.sdk.api.network.entities

import xyz.dramenia.ui.SdkHolder
import xyz.dramenia.ui.getDeviceId

data class PostVisitsRequest(
    var uid: String,
    var campaignId: Int
) {
    /**
     * Fills the uid from getDeviceId on the context of SdkHolder's factory instance, so the caller
     * passes only the campaign id.
     */
    constructor(campaignId: Int): this(getDeviceId(SdkHolder.SdkInitializerFactory.getInstance().getContext()), campaignId)
}
