/*
 * Dagger factory that wraps the host helper in a new CampaignManagerHelper on each get. The
 * Singleton metadata means the component, not this class, decides reuse.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class StateFactory2 implements Factory {
    public final Provider<FeedbackActivityHelper> hostProvider;

    public StateFactory2(Factory hostProvider) {
        this.hostProvider = hostProvider;
    }

    @Override
    public final Object get() {
        return new CampaignManagerHelper(hostProvider.get());
    }
}
