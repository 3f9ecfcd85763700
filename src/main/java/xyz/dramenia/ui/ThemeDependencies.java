/*
 * Bundles the host-helper and theme providers for PcAssistedFactoryImpl. It stores providers, not
 * values, so each create call resolves them anew.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ThemeDependencies {
    public final Provider<FeedbackActivityHelper> hostProvider;

    public final Provider<FeedbackTheme> themeProvider;

    public ThemeDependencies(Factory hostProvider,
                             Factory themeProvider) {
        this.hostProvider = hostProvider;
        this.themeProvider = themeProvider;
    }
}
