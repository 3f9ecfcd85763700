/*
 * Supplies a FeedbackSettingsStore built from a context and the SDK settings, both read from their
 * providers on each get call.
 */
package xyz.dramenia.ui

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class FeedbackSdkFactory2(
    val module: FeatureModule,
    val contextProvider: Provider<Context>,
    val settingsProvider: Provider<SdkConfig>
) : Factory<FeedbackSettingsStore> {
    /**
     * Every call constructs a fresh store rather than returning a cached one.
     */
    override fun get(): FeedbackSettingsStore {
        return Preconditions.checkNotNullFromProvides(
            FeedbackSettingsStore(contextProvider.get(), settingsProvider.get())
        )
    }
}
