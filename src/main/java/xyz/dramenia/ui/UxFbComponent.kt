/*
 * Dagger component built with ThemeModule and kept as one shared instance in its companion object.
 * create builds the instance on the first call, wrapping the settings and both nullable listeners
 * in adapter classes, and returns that same instance afterwards.
 */
package xyz.dramenia.ui

import android.app.Application
import dagger.Component
import javax.inject.Singleton
import ru.ixrenia.pub.sdk.UxFbOnEventsListener
import ru.ixrenia.pub.sdk.UxFbOnLogListener
import ru.ixrenia.pub.sdk.UxFbSettings

@Singleton
@Component(modules = [ThemeModule::class])
interface UxFbComponent {
    companion object {
        lateinit var uxFbComponent: AppComponent

        fun create(application: Application,
                                   appId: String,
                                   uxFbSettings: UxFbSettings,
                                   eventsListener: UxFbOnEventsListener?,
                                   logListener: UxFbOnLogListener?): UxFbComponent {
            // Later calls skip construction and ignore their arguments, so the first call's
            // settings and listeners stay in effect.
            if (!::uxFbComponent.isInitialized) {
                uxFbComponent = DaggerAppComponent.factory().create(
                    application,
                    appId,
                    UxFbSettingsWrapper(uxFbSettings),
                    EventsListenerBridge(eventsListener),
                    FeedbackLogListener(logListener)
                )
            }
            return uxFbComponent
        }

    }
}
