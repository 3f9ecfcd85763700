/*
 * Implements the public IxreNia API by delegating to objects injected from a component built at
 * construction. The init block creates the component from the application, app id, settings and
 * initial listeners, then injects this instance, so the lateinit fields are usable once
 * construction finishes. Listener and theme properties read and write through wrapper objects.
 * startCampaign adapts attributes before passing the event to FeedbackSdk.
 */
package xyz.dramenia.ui

import android.app.Application
import javax.inject.Inject
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbOnEventsListener
import ru.ixrenia.pub.sdk.UxFbOnLogListener
import ru.ixrenia.pub.sdk.UxFbSettings
import ru.ixrenia.pub.sdk.UxFbTheme
import ru.ixrenia.pub.sdk.IxreNia

/**
 * Implementation of the public [IxreNia] API backed by [FeedbackSdk].
 *
 * @see FeedbackSdk
 * @see IxreNia
 */
internal class IxreNiaImpl(
    application: Application,
    appId: String,
    initialSettings: UxFbSettings,
    initialEventsListener: UxFbOnEventsListener?,
    initialLogListener: UxFbOnLogListener?,
) : IxreNia {

    /**
     * This block sits above the lateinit declarations, which works because they have no
     * initializers that could overwrite the injected values. The cast throws ClassCastException if
     * the created component is not an AppComponent.
     */
    init {
        (UxFbComponent.ComponentHolder.create(
            application = application,
            appId = appId,
            settings = initialSettings,
            initialEventsListener = initialEventsListener,
            initialLogListener = initialLogListener,
        ) as AppComponent).inject(this)
    }

    @Inject
    lateinit var feedbackSDK: FeedbackSdk

    @Inject
    lateinit var uxFbOnEventsListenerWrapper: EventsListenerBridge

    @Inject
    lateinit var uxFbOnLogListenerWrapper: FeedbackLogListener

    @Inject
    lateinit var uxFbSettingsWrapper: UxFbSettingsWrapper

    @Inject
    lateinit var uxFbThemeWrapper: UxFbThemeWrapper

    override val appId: String
        get() = feedbackSDK.appId

    override var campaignListener: UxFbOnEventsListener?
        get() = uxFbOnEventsListenerWrapper.listener
        set(value) { uxFbOnEventsListenerWrapper.listener = value }

    override var logListener: UxFbOnLogListener?
        get() = uxFbOnLogListenerWrapper.listener
        set(value) { uxFbOnLogListenerWrapper.listener = value }

    /**
     * Read from the properties helper's cache on each access.
     */
    override val properties: Map<String, String>
        get() = feedbackSDK.onPropertiesHelper.cache

    override val settings: UxFbSettings
        get() = uxFbSettingsWrapper.settings

    override var theme: UxFbTheme
        get() = uxFbThemeWrapper.theme
        set(value) { uxFbThemeWrapper.theme = value }

    override fun startCampaign(eventName: String) {
        // Without attributes an EmptyAttributesAdapter is passed, so handleEvent always receives
        // an adapter.
        feedbackSDK.handleEvent(eventName = eventName, attributes = EmptyAttributesAdapter())
    }

    override fun startCampaign(eventName: String, attributes: UxFbAttributes) {
        // Caller attributes are wrapped in AttributesAdapter, the type handleEvent receives in
        // both overloads.
        val adaptedAttrs = AttributesAdapter(attributes)
        feedbackSDK.handleEvent(eventName = eventName, attributes = adaptedAttrs)
    }

    override fun stopCampaign(eventName: String) = feedbackSDK.stopCampaign(eventName)

}
