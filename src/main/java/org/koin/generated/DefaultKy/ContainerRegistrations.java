package org.koin.generated.DefaultKy;

import android.content.res.Resources;

import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

/**
 * Holds one static entry point that registers every binding below against a single scope. Each
 * binding is keyed by a Kotlin class object, and the value stored under it is a provider object,
 * not a finished instance. The messages logged here say each dependency is added deferred.
 */
public abstract class ContainerRegistrations {
    /**
     * Runs every registration in source order on the calling thread. Call it once, before anything
     * resolves one of these keys. What a second call does with keys already present depends on the
     * put target, whose code is not here. Any exception from a constructor or from a put call
     * stops the method, and later blocks are not registered.
     */
    public static final void registerDependencies() {

        // The scope that provideScope returns below is the one every provider receives and every
        // binding is put into.
        // Every provider constructed below gets this same scope object. So a provider can resolve
        // other keys from it later, whatever order the blocks run in. Getting this scope once
        // keeps all registrations in one place.
        DependencyContainer container = ScopeProvider.provideScope();

        {
            // Each block follows the same pattern. It builds or fetches a provider first, then
            // logs, then stores the provider under the key class. The key class, not the
            // provider's own type, is what later lookups use, so the two names need not match.
            ResourcesResolver provider = new ResourcesResolver(container);
            // buildLog takes a tag, a message built from the key class, null, 12 and the scope. It
            // returns the object whose put stores the binding. Keep the key in the message and in
            // put the same, or the log will name a different class from the one actually
            // registered.
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Resources.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Resources.class), provider);
        }

        {
            // OkHttpClient.Builder is stored as a provider for the builder type, not for a built
            // client. Consumers that need an OkHttpClient must resolve the builder and build it
            // themselves.
            OkHttpClientProvider provider = new OkHttpClientProvider(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), provider);
        }

        {
            // This block reuses a shared static provider instead of constructing one with the
            // scope. That provider therefore gets no reference to the scope from this method.
            SidRouteBuilderHolder provider = SidRouteBuilderHolder.routeBuilder;
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SidRouteBuilder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SidRouteBuilder.class), provider);
        }

        {
            // Like the other scope-built providers, this one is created now, but whatever it
            // supplies is produced only when someone asks for the key.
            DependencyResolver3 provider = new DependencyResolver3(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyProvider3.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyProvider3.class), provider);
        }

        {
            // The key is RamStorage while the provider type has a different name. Lookups use the
            // key, so renaming the provider class does not affect resolution.
            ContainerServiceResolver provider = new ContainerServiceResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(RamStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(RamStorage.class), provider);
        }

        {
            // Every registration creates a new provider object on each call to this method, so
            // providers hold no state shared across calls here.
            SessionHolder provider = new SessionHolder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SessionContext.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SessionContext.class), provider);
        }

        {
            // Providers never resolve each other while they are being registered. Because of that,
            // a key can depend on one that is registered further down this method.
            CacheHelper provider = new CacheHelper(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(CacheRepository.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(CacheRepository.class), provider);
        }

        {
            ContextProviderLookup provider = new ContextProviderLookup(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(StateCallbacks.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(StateCallbacks.class), provider);
        }

        {
            // This binding follows the same deferred pattern as the ones above.
            ContainerDependencyResolver provider = new ContainerDependencyResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SidEmptyContractTwo.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SidEmptyContractTwo.class), provider);
        }

        {
            ContainerHolder provider = new ContainerHolder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ServiceResolver.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ServiceResolver.class), provider);
        }

        {
            DependencyProvider2 provider = new DependencyProvider2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthStorage.class), provider);
        }

        {
            ResolveDependenciesLambda2 provider = new ResolveDependenciesLambda2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthActionsCoordinator.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthActionsCoordinator.class), provider);
        }

        {
            DependencyResolver6 provider = new DependencyResolver6(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(MarkerG.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(MarkerG.class), provider);
        }

        {
            ResolveTripleProvider provider = new ResolveTripleProvider(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ServiceDefinitionThree.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ServiceDefinitionThree.class), provider);
        }

        {
            // Dependency and the numbered Dependency keys are distinct classes, so each gets its
            // own entry.
            DependencyBundleResolver2 provider = new DependencyBundleResolver2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Dependency.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Dependency.class), provider);
        }

        {
            ServiceCache provider = new ServiceCache(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ServiceCacheKey.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ServiceCacheKey.class), provider);
        }

        {
            AnalyticsReporterFactory provider = new AnalyticsReporterFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthAnalyticsReporter.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthAnalyticsReporter.class), provider);
        }

        {
            // The provider gets the scope, not an instance, so cyclic needs show up only when
            // something is resolved.
            ContainerResolveAction3 provider = new ContainerResolveAction3(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ContainerHelper.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ContainerHelper.class), provider);
        }

        {
            ContextProvider provider = new ContextProvider(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthService2.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthService2.class), provider);
        }

        {
            DiContainerResolver3 provider = new DiContainerResolver3(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ConfigRamStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ConfigRamStorage.class), provider);
        }

        {
            ResolveDependenciesAction2 provider = new ResolveDependenciesAction2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ConfigObserver.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ConfigObserver.class), provider);
        }

        {
            DependencyBundleResolver provider = new DependencyBundleResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ConfigManager.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ConfigManager.class), provider);
        }

        {
            DependencyResolveAction provider = new DependencyResolveAction(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(EventStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(EventStorage.class), provider);
        }

        {
            ContainerDependencyResolver2 provider = new ContainerDependencyResolver2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(StorageBundle.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(StorageBundle.class), provider);
        }

        {
            ScopeDependencyResolver provider = new ScopeDependencyResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DialogManager.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DialogManager.class), provider);
        }

        {
            ResolvePairDependencies provider = new ResolvePairDependencies(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AnalyticsTracker2.class), provider);
        }

        {
            DependencyTripleResolver2 provider = new DependencyTripleResolver2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Dependency01.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Dependency01.class), provider);
        }

        {
            ResolveServicesLambda2 provider = new ResolveServicesLambda2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ElkDataCoordinator.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ElkDataCoordinator.class), provider);
        }

        {
            DependencyBundleFactory provider = new DependencyBundleFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Dependency03.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Dependency03.class), provider);
        }

        {
            SingleDependencyResolver2 provider = new SingleDependencyResolver2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(UiRamStorageHolder3.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(UiRamStorageHolder3.class), provider);
        }

        {
            StorageScopeHolderFactory provider = new StorageScopeHolderFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(StorageScopeHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(StorageScopeHolder.class), provider);
        }

        {
            ScopeResolveLambda provider = new ScopeResolveLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Dependency07.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Dependency07.class), provider);
        }

        {
            EventObserverFactory provider = new EventObserverFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(EventObserverHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(EventObserverHolder.class), provider);
        }

        {
            DependencyBundleProvider2 provider = new DependencyBundleProvider2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyBundle3.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyBundle3.class), provider);
        }

        {
            DependencyResolveLambda3 provider = new DependencyResolveLambda3(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(MarkerE.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(MarkerE.class), provider);
        }

        {
            ResolveDependency provider = new ResolveDependency(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyBinding.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyBinding.class), provider);
        }

        {
            ContainerInitializer provider = new ContainerInitializer(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ClickstreamManager.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ClickstreamManager.class), provider);
        }

        {
            DependencyResolver8 provider = new DependencyResolver8(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AnalyticsStorageHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AnalyticsStorageHolder.class), provider);
        }

        {
            ProviderResolveLambda provider = new ProviderResolveLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SidMarkerInterface.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SidMarkerInterface.class), provider);
        }

        {
            ResolveDependencyLambda4 provider = new ResolveDependencyLambda4(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyRegistrar.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyRegistrar.class), provider);
        }

        {
            // Like the other blocks that read a static instance field, this one reuses a shared
            // provider. If that field is not yet initialized when the method runs, put receives
            // whatever the field holds at that moment.
            ResultFactory provider = ResultFactory.instance;
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(CoroutineScopes.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(CoroutineScopes.class), provider);
        }

        {
            ContainerLookup2 provider = new ContainerLookup2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ContainerService2.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ContainerService2.class), provider);
        }

        {
            // This block uses a shared static provider, like the block above.
            NewStoreFactory provider = NewStoreFactory.instance;
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(StoreBinding.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(StoreBinding.class), provider);
        }

        {
            // This block uses the singleton INSTANCE instead of a scope-built provider.
            ObjectFactory provider = ObjectFactory.INSTANCE;
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ConfigMarker.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ConfigMarker.class), provider);
        }

        {
            SingleResolver provider = new SingleResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthService.class), provider);
        }

        {
            ResolveServicesLambda provider = new ResolveServicesLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(HttpClientHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), provider);
        }

        {
            // The key is TrustManagerHolder. Its provider is created with the scope, and the value
            // itself is produced only when first requested.
            ResourcesResolver2 provider = new ResourcesResolver2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(TrustManagerHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(TrustManagerHolder.class), provider);
        }

        {
            ResolverHolder provider = new ResolverHolder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(GeneralRamStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(GeneralRamStorage.class), provider);
        }

        {
            PartnerPreferencesBinder provider = new PartnerPreferencesBinder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(PartnerPreferencesSetup.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(PartnerPreferencesSetup.class), provider);
        }

        {
            RamStorageProvider provider = new RamStorageProvider(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(RamStorageHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(RamStorageHolder.class), provider);
        }

        {
            ResolveDependencyLambda7 provider = new ResolveDependencyLambda7(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(UiRamStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(UiRamStorage.class), provider);
        }

        {
            ServiceHolderResolver provider = new ServiceHolderResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(MarkerD.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(MarkerD.class), provider);
        }

        {
            AuthSessionHolderFactory provider = new AuthSessionHolderFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthSessionHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthSessionHolder.class), provider);
        }

        {
            AppTokenHolder provider = new AppTokenHolder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AppTokenChecker.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AppTokenChecker.class), provider);
        }

        {
            DependencyResolveLambda2 provider = new DependencyResolveLambda2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(LinkOpener.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(LinkOpener.class), provider);
        }

        {
            ResolveThreeDependenciesLambda provider = new ResolveThreeDependenciesLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(CacheHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(CacheHolder.class), provider);
        }

        {
            DependencyPairProviderLookup provider = new DependencyPairProviderLookup(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(TokenStorageHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(TokenStorageHolder.class), provider);
        }

        {
            DependencyPairResolver2 provider = new DependencyPairResolver2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AppTokenScopes.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AppTokenScopes.class), provider);
        }

        {
            DependencyResolverLambda provider = new DependencyResolverLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(StorageCredentials.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(StorageCredentials.class), provider);
        }

        {
            ResolveDependencyAction provider = new ResolveDependencyAction(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ResolvedDependency2.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ResolvedDependency2.class), provider);
        }

        {
            DependencyResolver5 provider = new DependencyResolver5(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(TokenManager.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(TokenManager.class), provider);
        }

        {
            InstanceResolverLambda provider = new InstanceResolverLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ServiceDependency.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ServiceDependency.class), provider);
        }

        {
            DependencyBundleProvider provider = new DependencyBundleProvider(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ContainerLookupHelper.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ContainerLookupHelper.class), provider);
        }

        {
            DependencyTripleResolver provider = new DependencyTripleResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(JsonMarker.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(JsonMarker.class), provider);
        }

        {
            DependencyResolver9 provider = new DependencyResolver9(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Dependency11.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Dependency11.class), provider);
        }

        {
            ResolveFromContainer provider = new ResolveFromContainer(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(UiRamHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(UiRamHolder.class), provider);
        }

        {
            ScopedDependencyResolver provider = new ScopedDependencyResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(StorageHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(StorageHolder.class), provider);
        }

        {
            ResolveLoginHandlerLambda provider = new ResolveLoginHandlerLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Dependency12.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Dependency12.class), provider);
        }

        {
            UiRamBinder provider = new UiRamBinder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(UiRamStorageHolder4.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(UiRamStorageHolder4.class), provider);
        }

        {
            DependencyFactory2 provider = new DependencyFactory2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(Dependency09.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(Dependency09.class), provider);
        }

        {
            ResolveDependenciesLambda provider = new ResolveDependenciesLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ScopedStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ScopedStorage.class), provider);
        }

        {
            UiRamViewModelFactory provider = new UiRamViewModelFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(UiRamViewModel.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(UiRamViewModel.class), provider);
        }

        {
            DependencyBundleFactory2 provider = new DependencyBundleFactory2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthRouter.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthRouter.class), provider);
        }

        {
            ResolveDependencyLambda5 provider = new ResolveDependencyLambda5(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyKeyA.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyKeyA.class), provider);
        }

        {
            SsoViewModelFactory provider = new SsoViewModelFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SsoViewModel.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SsoViewModel.class), provider);
        }

        {
            DependencyLookup2 provider = new DependencyLookup2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(TokenViewModel.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(TokenViewModel.class), provider);
        }

        {
            // The WebViewModel key is served by a shared static holder rather than a per-scope
            // provider. Every resolution therefore goes through that one object.
            ConfigHolder provider = ConfigHolder.instance;
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(WebViewModel.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(WebViewModel.class), provider);
        }

        {
            SessionStorageFactory provider = new SessionStorageFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SessionStorage.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SessionStorage.class), provider);
        }

        {
            ResolveDependencyProvider provider = new ResolveDependencyProvider(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthEventObserverHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthEventObserverHolder.class), provider);
        }

        {
            ResolveScopeLambda provider = new ResolveScopeLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ResolvedServiceE.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ResolvedServiceE.class), provider);
        }

        {
            OAuthRedirectFactory provider = new OAuthRedirectFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(OAuthRedirectValidator.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(OAuthRedirectValidator.class), provider);
        }

        {
            DependencyResolver7 provider = new DependencyResolver7(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(RamStorageHolder2.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(RamStorageHolder2.class), provider);
        }

        {
            ClientAndSettingsResolveLambda provider = new ClientAndSettingsResolveLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthConfigHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthConfigHolder.class), provider);
        }

        {
            ResolveSingleProvider provider = new ResolveSingleProvider(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthFeaturesHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthFeaturesHolder.class), provider);
        }

        {
            ResolveDependencyFactory provider = new ResolveDependencyFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(FeaturesHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(FeaturesHolder.class), provider);
        }

        {
            DependencyResolver provider = new DependencyResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ResolvedServiceK.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ResolvedServiceK.class), provider);
        }

        {
            FeaturesProviderLookup provider = new FeaturesProviderLookup(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ResolvedServiceL.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ResolvedServiceL.class), provider);
        }

        {
            SingleDependencyResolver provider = new SingleDependencyResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(LoginUriHandler.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(LoginUriHandler.class), provider);
        }

        {
            SidAuthCheckerHolderFactory provider = new SidAuthCheckerHolderFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SidAuthCheckerHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SidAuthCheckerHolder.class), provider);
        }

        {
            ContainerResolver2 provider = new ContainerResolver2(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SidAuthFeaturesHolder.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SidAuthFeaturesHolder.class), provider);
        }

        {
            ServiceMarker provider = new ServiceMarker(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ResolvedServiceP.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ResolvedServiceP.class), provider);
        }

        {
            ConfigResolver provider = new ConfigResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyKeyC.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyKeyC.class), provider);
        }

        {
            DependencyPairResolver provider = new DependencyPairResolver(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ResolvedPair.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ResolvedPair.class), provider);
        }

        {
            DependencyTupleFactory provider = new DependencyTupleFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AuthDependencies.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AuthDependencies.class), provider);
        }

        {
            AuthBinder provider = new AuthBinder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyKeyD.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyKeyD.class), provider);
        }

        {
            AuthSessionBinder provider = new AuthSessionBinder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyKeyE.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyKeyE.class), provider);
        }

        {
            ResolvedDependencyBinder provider = new ResolvedDependencyBinder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyKeyF.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyKeyF.class), provider);
        }

        {
            ResolveAuthSessionLambda provider = new ResolveAuthSessionLambda(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyKeyG.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyKeyG.class), provider);
        }

        {
            UiRamStorageBinder provider = new UiRamStorageBinder(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DependencyKeyH.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DependencyKeyH.class), provider);
        }

        {
            RegisteredServiceFactory provider = new RegisteredServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(RegisteredService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(RegisteredService.class), provider);
        }

        {
            ContainerBindingFactory provider = new ContainerBindingFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ContainerBinding.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ContainerBinding.class), provider);
        }

        {
            SharedServiceFactory provider = new SharedServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(SharedService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(SharedService.class), provider);
        }

        {
            ModuleServiceFactory provider = new ModuleServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ModuleService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ModuleService.class), provider);
        }

        {
            AppServiceFactory provider = new AppServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(AppService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(AppService.class), provider);
        }

        {
            DeferredServiceFactory provider = new DeferredServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(DeferredService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(DeferredService.class), provider);
        }

        {
            InjectedServiceFactory provider = new InjectedServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(InjectedService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(InjectedService.class), provider);
        }

        {
            BoundServiceFactory provider = new BoundServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(BoundService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(BoundService.class), provider);
        }

        {
            // This block uses a shared static provider and does not take the scope.
            ProvidedServiceFactory provider = ProvidedServiceFactory.instance;
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(ProvidedService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(ProvidedService.class), provider);
        }

        {
            // This is the last registration. Any key a caller resolves must have been put by one
            // of these blocks, or registered somewhere else.
            LazyServiceFactory provider = new LazyServiceFactory(container);
            DependencyContainer.buildLog(
                    "DI CONTAINER",
                    androidx.compose.animation.ConcatHashHelpers.h("Добавлена зависимость отложенно - ", Reflection.getOrCreateKotlinClass(LazyService.class)),
                    null, 12, container)
                    .put(Reflection.getOrCreateKotlinClass(LazyService.class), provider);
        }

    }
}
