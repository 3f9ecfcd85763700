/*
 * Declares the Dagger root component that exposes the SDK version string and the context, and a
 * factory object that builds one shared FeedbackComponent. The first create call checks its
 * arguments and builds the component. It then logs initialisation, server, credentials and
 * language through the repository, turns on Volley debug logging if asked, and launches the init
 * task on the interactor's scope. Later calls skip all of this and return the stored component,
 * ignoring their arguments.
 */
package xyz.dramenia.ui

import android.content.Context
import com.android.volley.VolleyLog
import dagger.Component
import dagger.internal.Preconditions
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
@Component(modules = [FeatureModule::class])
interface SdkHolder {

    /**
     * The name qualifier keeps this String binding apart from any other String bindings in the
     * graph.
     */
    @Named("sdkVersion")
    fun getSdkVersion(): String

    fun getContext(): Context

    object SdkInitializerFactory {

        /**
         * Set by the first create call and shared by every later one. Reading it before create has
         * run throws, as for any unset lateinit property.
         */
        lateinit var sdkComponent: FeedbackComponent

        fun create(
            applicationContext: Context,
            appId: String,
            settings: UxFbSettingsWrapper,
            feedbackEventsListener: EventsListenerBridge,
            feedbackLogListener: FeedbackLogListener,
            feedbackActivityHelper: ActivityTracker,
        ): SdkHolder {
            val sdkName = "PollKitSDK"
            val sdkVersion = "4.1.3"
            val defaultApiUrl = "https://public-api.pollkit.example"
            val defaultApiVer = "17"
            val logTag = "PollKit"
            // This check alone guards initialisation, so a later create with different arguments
            // still returns the first component.
            if (!::sdkComponent.isInitialized) {
                // Same argument checks as the generated component factory
                Preconditions.checkNotNull(applicationContext)
                Preconditions.checkNotNull(appId)
                Preconditions.checkNotNull(sdkName)
                Preconditions.checkNotNull(sdkVersion)
                Preconditions.checkNotNull(defaultApiUrl)
                Preconditions.checkNotNull(defaultApiVer)
                Preconditions.checkNotNull(logTag)
                Preconditions.checkNotNull(settings)
                Preconditions.checkNotNull(feedbackEventsListener)
                Preconditions.checkNotNull(feedbackLogListener)
                Preconditions.checkNotNull(feedbackActivityHelper)
                sdkComponent = FeedbackComponent(
                    FeatureModule(),
                    applicationContext,
                    appId,
                    settings,
                    feedbackEventsListener,
                    feedbackLogListener,
                    feedbackActivityHelper
                )
                with(sdkComponent) {
                    viewState
                    repository.log(
                        LogMessage.INIT_SDK,
                        sdkName,
                        sdkVersion
                    )
                    // Builds a request for the EMPTY endpoint only to read its settings and
                    // default URL for the server log line. Nothing here sends that request.
                    apiRequestFactory.create(ApiEndpoint.EMPTY).apply {
                        repository.log(
                            LogMessage.USE_SERVER,
                            this.settings.language.decrypt()
                                .ifEmpty { this.defaultApiUrl }
                        )
                    }
                    // Joins appId and device id with a slash. For example, appId abc and device id
                    // 123 give "abc/123".
                    repository.log(
                        LogMessage.USE_CREDENTIALS,
                        "$appId/${getDeviceId(applicationContext)}"
                    )
                    repository.log(
                        LogMessage.USE_LANGUAGE,
                        Locale.getDefault().toLanguageTag()
                    )
                    // Volley debug logging is global and uses a fixed tag, and it is switched on
                    // only when the settings enable debug.
                    if (settings.enableDebug) {
                        VolleyLog.setTag("FeedbackNetwork")
                        VolleyLog.DEBUG = true
                    }
                    // launch returns at once, so create returns before the init task finishes.
                    interactor.coroutineScope.launch {
                        InitSdkTask(interactor)
                    }
                }
            }
            return sdkComponent
        }
    }
}
