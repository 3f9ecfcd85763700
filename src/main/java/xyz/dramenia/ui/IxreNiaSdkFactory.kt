/*
 * Dagger factory that builds a FeedbackSdk from injected dependencies. Each provider is asked for
 * its value inside get(), so resolution happens only when an SDK is requested. The values are then
 * passed to FeedbackSdk.create. The Singleton scope appears only as metadata here.
 */
package xyz.dramenia.ui

import android.app.Application
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class IxreNiaSdkFactory(
    val module: ThemeModule,
    val applicationProvider: Provider<Application>,
    val appIdProvider: Provider<String>,
    val uxFbThemeWrapperProvider: Provider<UxFbThemeWrapper>,
    val uxFbSettingsWrapperProvider: Provider<UxFbSettingsWrapper>,
    val uxFbOnEventsListenerWrapperProvider: Provider<EventsListenerBridge>,
    val uxFbOnLogListenerWrapperProvider: Provider<FeedbackLogListener>,
    val uxFbActivityLifecycleManagerProvider: Provider<ActivityTracker>
) : Factory<FeedbackSdk> {
    /**
     * Each call resolves all seven providers again and calls FeedbackSdk.create again, so this
     * method creates a new instance on every call. Reuse has to come from whatever scoped holder
     * wraps the factory.
     */
    override fun get(): FeedbackSdk {
        val application = applicationProvider.get()
        val appId = appIdProvider.get()
        val uxFbThemeWrapper = uxFbThemeWrapperProvider.get()
        val uxFbSettingsWrapper = uxFbSettingsWrapperProvider.get()
        val uxFbOnEventsListenerWrapper = uxFbOnEventsListenerWrapperProvider.get()
        val uxFbOnLogListenerWrapper = uxFbOnLogListenerWrapperProvider.get()
        val uxFbActivityLifecycleManager = uxFbActivityLifecycleManagerProvider.get()
        // The SDK factory takes the settings wrapper before the theme wrapper
        return Preconditions.checkNotNullFromProvides(FeedbackSdk.create(
            application,
            appId,
            uxFbSettingsWrapper,
            uxFbThemeWrapper,
            uxFbOnEventsListenerWrapper,
            uxFbOnLogListenerWrapper,
            uxFbActivityLifecycleManager
        ))
    }
}
