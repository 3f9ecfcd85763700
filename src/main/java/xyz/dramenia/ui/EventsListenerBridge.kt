/*
 * Adapts internal campaign event callbacks to the public listener and forwards each event with its
 * arguments unchanged. The listener is mutable, so it can be replaced or cleared at any time.
 * While it is null, every event is silently dropped.
 */
package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbOnEventsListener

internal class EventsListenerBridge(
    var listener: UxFbOnEventsListener?,
) : EventCallbacks {

    override fun onReady() {
        listener?.uxFbOnReady()
    }

    override fun onNoCampaignToStart(eventName: String) {
        listener?.uxFbNoCampaignToStart(eventName)
    }

    override fun onFinishCampaign(campaignId: Int, eventName: String) {
        listener?.uxFbOnFinishCampaign(campaignId, eventName)
    }

    /**
     * The field map reaches the listener as the same instance, not a copy.
     */
    override fun onFieldsEvent(campaignId: Int, eventName: String, fieldValues: LinkedHashMap<Int, *>) {
        listener?.uxFbOnFieldsEvent(campaignId, eventName, fieldValues)
    }

    override fun onTerminateCampaign(
        campaignId: Int,
        eventName: String,
        terminateReasonCode: Int,
        promoCode: Int
    ) {
        listener?.uxFbOnTerminateCampaign(campaignId, eventName, terminateReasonCode, promoCode)
    }

    override fun onStartCampaign(campaignId: Int, eventName: String) {
        listener?.uxFbOnStartCampaign(campaignId, eventName)
    }
}
