/*
 * Dagger factory that builds a new FeedbackLogoProvider on each get call from the host helper and
 * the SDK config. Both providers are resolved at that moment, not at construction.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("feedback.shared.sdk.di.scopes.PagesScope")
@QualifierMetadata
public final class PageModelFactory implements Factory {
    public final Provider<FeedbackActivityHelper> hostProvider;

    public final Provider<SdkConfig> settingsProvider;

    public PageModelFactory(Factory hostProvider,
                            Factory settingsProvider) {
        this.hostProvider = hostProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // Arguments go in by position, host first and settings second.
        return new FeedbackLogoProvider(hostProvider.get(), settingsProvider.get());
    }
}
