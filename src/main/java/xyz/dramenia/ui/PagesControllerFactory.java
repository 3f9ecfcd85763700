/*
 * Dagger factory that builds a new SlideInDialog on each get call. The host helper, a
 * PanelController and a TouchHandler are resolved in that order at call time.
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
public final class PagesControllerFactory implements Factory {
    public final Provider<FeedbackActivityHelper> hostProvider;

    public final Provider<PanelController> stateStoreProvider;

    public final Provider<TouchHandler> navigatorProvider;

    public PagesControllerFactory(Factory hostProvider, Provider stateStoreProvider, Provider navigatorProvider) {
        this.hostProvider = hostProvider;
        this.stateStoreProvider = stateStoreProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Arguments are matched by position and by type, not by field name; e.g. navigatorProvider
        // supplies the TouchHandler.
        return new SlideInDialog(hostProvider.get(), stateStoreProvider.get(), navigatorProvider.get());
    }
}
