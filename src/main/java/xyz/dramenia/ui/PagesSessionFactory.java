/*
 * Dagger factory that builds a new PageController on each get call from seven providers. In order,
 * these supply campaign info, a PageCursor, a PageCallback, a CompositeDisposable, an
 * ActivityHolder, a StringCache and a CoroutineScope. All are resolved inside get in that order,
 * so an exception from one provider stops construction before the PageController exists. The
 * factory forwards whatever each provider returns, so whether an input is shared or new depends on
 * the component's bindings.
 */
package xyz.dramenia.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import feedback.shared.sdk.api.network.entities.CampaignInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@ScopeMetadata("feedback.shared.sdk.di.scopes.PagesScope")
@QualifierMetadata("javax.inject.Named")
public final class PagesSessionFactory implements Factory {
    public final Provider<CampaignInfo> campaignInfoProvider;

    public final Provider<PageCursor> displayConfigProvider;

    public final Provider<PageCallback> eventLoggerProvider;

    /**
     * The factory does not dispose or create the CompositeDisposable itself. It only hands over
     * the provider's instance.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public final Provider<ActivityHolder> routerProvider;

    public final Provider<StringCache> screenshotStoreProvider;

    /**
     * QualifierMetadata lists javax.inject.Named. The Named CoroutineScope bindings shown here
     * come from IoScopeFactory and MainScopeFactory.
     */
    public final Provider<CoroutineScope> scopeProvider;

    public PagesSessionFactory(Factory campaignInfoProvider,
                               Provider displayConfigProvider,
                               Factory eventLoggerProvider,
                               Provider compositeDisposableProvider,
                               Provider routerProvider,
                               Provider screenshotStoreProvider, Provider scopeProvider) {
        this.campaignInfoProvider = campaignInfoProvider;
        this.displayConfigProvider = displayConfigProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.routerProvider = routerProvider;
        this.screenshotStoreProvider = screenshotStoreProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object get() {
        return new PageController(campaignInfoProvider.get(), displayConfigProvider.get(),
                eventLoggerProvider.get(), compositeDisposableProvider.get(), routerProvider.get(), screenshotStoreProvider.get(), scopeProvider.get());
    }
}
