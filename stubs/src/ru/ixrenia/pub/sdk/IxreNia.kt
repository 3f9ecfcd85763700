// Stand-in for the embedded UX-feedback SDK's entry point IxreNia (the interface that the SDK's own
// xyz.dramenia.ui.IxreNiaImpl implements, with its init/instance companion): the SDK's campaign
// engine is not rebuilt. It keeps on the device what the app hands it and records each campaign the
// app requests; no campaigns are loaded, so none is shown and the events listener hears that there
// was no campaign to start. Nothing is sent.
package ru.ixrenia.pub.sdk

import android.app.Application

public interface IxreNia {
    public val appId: String
    public var campaignListener: UxFbOnEventsListener?
    public var logListener: UxFbOnLogListener?
    public val properties: Map<String, String>
    public val settings: UxFbSettings

    public fun startCampaign(eventName: String)

    public fun startCampaign(eventName: String, attributes: UxFbAttributes)

    public fun stopCampaign(eventName: String)

    public companion object {
        @Volatile
        private var current: IxreNia? = null

        /** The SDK set up by [init], or null before it. */
        public val instance: IxreNia?
            get() = current

        /** Sets the SDK up once; a later call returns the instance made by the first. */
        @Synchronized
        public fun init(
            application: Application,
            appId: String,
            settings: UxFbSettings = UxFbSettings(),
            eventsListener: UxFbOnEventsListener? = null,
            logListener: UxFbOnLogListener? = null,
        ): IxreNia = current ?: LocalIxreNia(appId, settings, eventsListener, logListener).also {
            current = it
            it.campaignListener?.uxFbOnReady()
        }
    }
}

/** The local SDK: records requested and stopped campaigns; it has no campaigns to show. */
private class LocalIxreNia(
    override val appId: String,
    override val settings: UxFbSettings,
    override var campaignListener: UxFbOnEventsListener?,
    override var logListener: UxFbOnLogListener?,
) : IxreNia {
    override val properties: Map<String, String> = emptyMap()

    /** Event names requested so far, in order, with the attributes they came with. */
    val requested: MutableList<Pair<String, UxFbAttributes?>> = mutableListOf()

    /** Event names whose campaigns the app asked to stop. */
    val stopped: MutableList<String> = mutableListOf()

    override fun startCampaign(eventName: String) = request(eventName, null)

    override fun startCampaign(eventName: String, attributes: UxFbAttributes) = request(eventName, attributes)

    override fun stopCampaign(eventName: String) {
        synchronized(this) { stopped += eventName }
        logListener?.uxFbOnLog("stop campaign: $eventName")
    }

    private fun request(eventName: String, attributes: UxFbAttributes?) {
        synchronized(this) { requested += eventName to attributes }
        logListener?.uxFbOnLog("campaign requested: $eventName")
        campaignListener?.uxFbNoCampaignToStart(eventName)
    }
}
