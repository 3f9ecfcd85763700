/*
 * Main SDK dependency graph. From a context, app id, settings, event and log listeners and an
 * activity tracker, it builds singleton providers for logging, storage, coroutine scopes, campaign
 * handling, API requests and UI helpers. These are injected into FeedbackSdk and SessionHolder and
 * exposed through getters. The constructor stores some arguments directly and then calls
 * initialize, which creates providers in dependency order because each factory receives providers
 * built before it. Campaign and dialog graphs read its public provider fields, so those fields
 * must be set before any child graph is built.
 */
package xyz.dramenia.ui;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class FeedbackComponent implements SdkHolder {
    public final EventCallbacks eventCallbacks;

    public final Context context;

    public final SdkConfig sdkConfig;

    public final String version;

    public final FeedbackActivityHelper activityHelper;

    public final FeedbackComponent self = this;

    public Factory moduleFactory;

    public Factory settingsWrapper;
    public Factory logListener;

    public Provider<ConfigStore> configStore;

    public Provider<CoroutineScope> sessionScope;

    public Provider<EventLogger> eventLogger;

    public Provider<ContextProvider> playerWrapper;

    public Factory contextFactory;

    public Provider<ClickableTextHandler> clickableTextHandler;

    public Factory objectFactory;

    public Factory activityTracker;

    public Provider<StringCache> stringCache;

    public Provider<ImageLoader> imageLoader;

    public Provider<StateStore> stateStore;

    public Provider<CampaignCallback> campaignCallback;

    public Provider<CampaignsDbApi> campaignsDbApi;

    public Provider<CampaignManagerHelper> campaignManagerHelper;

    public Factory appId;

    public Factory eventsListenerBridge;

    public Factory targetingPresenterFactory;

    public Factory apiUrl;

    public Provider<LabelsHolder> labelsHolder;

    public Provider<Gson> gson;

    public Provider<Map<String, Job>> campaignJobs;

    public Provider<CopyrightHolder> copyrightHolder;

    public Factory apiRequestFactory;

    public Provider<FeedbackRepository> feedbackRepository;

    public Provider<CoroutineScope> coroutineScope;

    public Provider<FeedbackSettingsStore> feedbackSettingsStore;

    public Factory campaignDialogFactory;

    public FeedbackComponent(
            FeatureModule featureModule, Context context, String appId,
            SettingsWrapper settingsWrapper, EventsListenerBridge eventsLlistener,
            FeedbackLogListener logListener, ActivityTracker activityTracker) {
        // The events listener bridge, settings wrapper and activity tracker are stored under their
        // supertypes EventCallbacks, SdkConfig and FeedbackActivityHelper for direct handout.
        this.eventCallbacks = eventsLlistener;
        this.context = context;
        this.sdkConfig = settingsWrapper;
        this.version = "4.1.3";
        this.activityHelper = activityTracker;
        initialize(featureModule, context, appId, settingsWrapper, eventsLlistener, logListener,
                activityTracker);
    }

    public final void initialize(final FeatureModule featureModule, final Context context,
            final String appId, final SettingsWrapper settingsWrapper,
            final EventsListenerBridge eventsListener, final FeedbackLogListener logListener,
            final ActivityTracker activityTracker) {
        this.settingsWrapper = InstanceFactory.create(settingsWrapper);
        this.logListener = InstanceFactory.create(logListener);

        // A fixed name handed to the event logger alongside the settings and the log listener.
        Factory applicationName = InstanceFactory.create("SurveySdk");

        // The event logger is built early because many later providers take it as a dependency:
        // jobs, targeting, settings store dependencies, config store, repository and callback.
        this.eventLogger = DoubleCheck
                .provider(
                        new EventLoggerFactory(this.settingsWrapper, this.logListener, applicationName));

        this.stringCache = DoubleCheck.provider(new StringCacheFactory(featureModule));
        this.contextFactory = InstanceFactory.create(context);
        // stateStore is built from the context factory and then feeds both the jobs provider below
        // and the labels holder.
        this.stateStore = DoubleCheck.provider(new ContextFactory(contextFactory));
        this.eventsListenerBridge = InstanceFactory.create(eventsListener);
        this.campaignJobs = DoubleCheck.provider(new EmptyMapFactory(featureModule));
        this.coroutineScope = DoubleCheck.provider(new ScopeFactory(featureModule));
        // Depends on stateStore, eventLogger, the events bridge, the job map and the coroutine
        // scope, so all five must be created above this line.
        this.campaignsDbApi = DoubleCheck.provider(
                new JobsSessionFactory(stateStore, eventLogger, eventsListenerBridge, campaignJobs,
                        coroutineScope));
        this.activityTracker = InstanceFactory.create(activityTracker);
        this.campaignManagerHelper = DoubleCheck
                .provider(
                        new ActivityTrackerFactory(this.activityTracker));

        Provider playerSdkProvider = DoubleCheck.provider(new StatsFactory(featureModule));

        this.targetingPresenterFactory = InstanceFactory.create(
                new TargetingPresenterFactoryImpl(
                        new TargetingPresenterArgs(this.settingsWrapper, eventLogger, playerSdkProvider)));

        // appId, apiUrl and apiVersion are fixed instances. ApiArgs receives them together with
        // the settings wrapper, which serves as the SdkConfig provider.
        this.appId = InstanceFactory.create(appId);
        this.apiUrl = InstanceFactory.create("https://public-api.survey.example");

        Factory apiVersion = InstanceFactory.create("17");
        ApiArgs apiArgs = new ApiArgs(this.settingsWrapper, this.appId, apiUrl, apiVersion);
        // The request factory is one shared instance; each create call yields a new UrlBuilder2
        // from the current ApiArgs values.
        this.apiRequestFactory = InstanceFactory.create(new ApiRequestFactoryImpl(apiArgs));

        // playerWrapper is a scoped ContextProvider built by SettingsFactory2 from the request
        // factory, settings and context. The dialog holder dependencies, image loader, config
        // store and repository all take it.
        this.playerWrapper = DoubleCheck.provider(
                new SettingsFactory2(apiRequestFactory, this.settingsWrapper, contextFactory));
        FeedbackSettingsStoreDependencies campaignSettings =
                new FeedbackSettingsStoreDependencies(playerWrapper, eventLogger);

        // The dialog holder factory receives the ContextProvider and the event logger through
        // FeedbackSettingsStoreDependencies.
        this.campaignDialogFactory = InstanceFactory.create(
                new CampaignDialogFactoryHolder(campaignSettings));

        this.feedbackSettingsStore = DoubleCheck
                .provider(new SettingsFactory(featureModule, contextFactory, this.settingsWrapper));

        this.gson = DoubleCheck.provider(new GsonFactory(featureModule));
        this.imageLoader = DoubleCheck.provider(new ImageLoaderFactory(playerWrapper));

        this.moduleFactory = InstanceFactory.create(
                new ModuleFactory(new ModuleDependencies(contextFactory)));
        this.objectFactory = InstanceFactory.create(
                new ObjectFactoryImpl(new ModuleHolder()));
        this.labelsHolder = DoubleCheck.provider(new EmptyMapFactoryImpl(stateStore));

        this.copyrightHolder = DoubleCheck.provider(new StateFactory(featureModule));

        this.configStore = DoubleCheck
                .provider(new ServiceFactory(featureModule, playerWrapper, eventLogger,
                        this.settingsWrapper, labelsHolder, campaignsDbApi, copyrightHolder));
        this.feedbackRepository = DoubleCheck
                .provider(new CoroutineBinderFactory(playerWrapper, configStore, eventLogger,
                        coroutineScope));

        Provider labelFormatter = DoubleCheck
                .provider(new ScopedProvidersFactory(featureModule, campaignManagerHelper));
        // campaignCallback collects many of the graph's singletons, including configStore, so it
        // is built near the end; CampaignComponent and DialogComponent read it through this field.
        this.campaignCallback = DoubleCheck
                .provider(new GroupFactory(eventLogger, configStore, campaignsDbApi,
                        eventsListenerBridge, labelFormatter, stringCache, this.settingsWrapper,
                        coroutineScope));

        // sessionScope and clickableTextHandler are created last, but they must exist before any
        // DialogComponent is built, since its initialize reads them.
        this.sessionScope = DoubleCheck.provider(new SessionScopeFactory(featureModule));
        this.clickableTextHandler = DoubleCheck.provider(PagesFactory.InstanceHolder.INSTANCE);
    }

    /**
     * Each get here creates the requested singleton on first use; repeated inject calls hand out
     * the same instances.
     */
    public final void inject(FeedbackSdk sdk) {
        sdk.eventLogger = eventLogger.get();
        sdk.eventCallbacks = eventCallbacks;
        sdk.stringCache = stringCache.get();
        sdk.campaignsDbApi = campaignsDbApi.get();
        sdk.campaignManagerHelper = campaignManagerHelper.get();
        sdk.campaignJobs = campaignJobs.get();
        sdk.targetingPresenterFactory = (TargetingPresenterFactory) targetingPresenterFactory.get();
        // dialogHolderFactory receives the CampaignDialogFactoryHolder instance created in
        // initialize.
        sdk.dialogHolderFactory = (DialogHolderFactory) campaignDialogFactory.get();
    }

    public final void inject(SessionHolder sessionHolder) {
        // SessionHolder calls this from its constructor, so the settings store is created no later
        // than the first SessionHolder.
        sessionHolder.repository = feedbackSettingsStore.get();
    }

    @Override
    public final Context getContext() {
        return context;
    }

    public final CampaignManagerHelper getViewState() {
        return campaignManagerHelper.get();
    }

    public final Gson getGson() {
        return gson.get();
    }

    public final EventLogger getRepository() {
        return eventLogger.get();
    }

    /**
     * Returns the settings wrapper passed to the constructor, typed as SdkConfig.
     */
    public final SdkConfig getApiConfig() {
        return sdkConfig;
    }

    @Override
    public final String getVersion() {
        return version;
    }

    public final FeedbackRepository getInteractor() {
        return feedbackRepository.get();
    }

    public final ApiRequestFactory getApiRequestFactory() {
        return (ApiRequestFactory) apiRequestFactory.get();
    }

    public final FeedbackComponentBuilder newBuilder() {
        return new FeedbackComponentBuilder(self);
    }
}
