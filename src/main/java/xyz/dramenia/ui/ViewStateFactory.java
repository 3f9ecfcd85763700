/*
 * Dagger factory that creates a ViewState with its no-argument constructor and then fills eight
 * fields from eight providers, reading each provider anew on every get call. The ViewState field
 * names do not match the provided types: repository receives an EventLogger and mapper receives an
 * SdkConfig, for example. The pairing must therefore be traced by type rather than by name.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ViewStateFactory implements Factory {
    @Override
    public Object get() {

        // Fields are set after construction, so the ViewState is incomplete until all eight
        // assignments run; if a provider throws, nothing is returned.
        ViewState mavericks = new ViewState();
        mavericks.repository = this.repository.get();
        mavericks.cache = this.cache.get();
        mavericks.interactor = this.interactor.get();
        mavericks.router = this.router.get();
        mavericks.preferences = this.preferences.get();
        mavericks.tracker = this.tracker.get();
        mavericks.mapper = this.mapper.get();
        mavericks.scope = this.scope.get();
        return mavericks;
    }

    public final Provider<EventLogger> repository;
    public final Provider<ConfigStore> cache;
    public final Provider<CampaignsDbApi> interactor;
    public final Provider<EventCallbacks> router;
    public final Provider<Refreshable> preferences;
    public final Provider<StringCache> tracker;
    public final Provider<SdkConfig> mapper;
    public final Provider<CoroutineScope> scope;

    public ViewStateFactory(Provider<EventLogger> repository, Provider<ConfigStore> cache,
            Provider<CampaignsDbApi> interactor, Provider<EventCallbacks> router, Provider<Refreshable> preferences,
            Provider<StringCache> tracker, Provider<SdkConfig> mapper, Provider<CoroutineScope> scope) {

        super();
        this.repository = repository;
        this.cache = cache;
        this.interactor = interactor;
        this.router = router;
        this.preferences = preferences;
        this.tracker = tracker;
        this.mapper = mapper;
        this.scope = scope;
    }

}
