/*
 * Dagger factory that builds an ActivityTracker from the application and settings wrapper taken
 * from their providers.
 */
package xyz.dramenia.ui

import android.app.Application
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
internal class FeedbackSdkFactory(
    @JvmField val module: ThemeModule,
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val settingsWrapperProvider: Provider<UxFbSettingsWrapper>,
) : Factory<ActivityTracker> {

    /**
     * Each call reads both providers and creates a new ActivityTracker; checkNotNullFromProvides
     * throws if the result were null, so callers get a non-null instance.
     */
    override fun get(): ActivityTracker {
        val application = applicationProvider.get()
        val settingsWrapper = settingsWrapperProvider.get()
        return Preconditions.checkNotNullFromProvides(ActivityTracker(application, settingsWrapper))
    }
}
