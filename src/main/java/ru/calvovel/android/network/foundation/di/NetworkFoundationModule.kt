/*
 * Builds the Koin module that wires the app's HTTP stack. A Json configuration feeds a
 * serialization holder, the holder's Json feeds a Retrofit converter factory, and that factory
 * plus the shared OkHttpClient feed the default Retrofit; a second, webtoon Retrofit comes from a
 * dispatcher object. Each API is a factory: some call create on the default Retrofit inline, and
 * the rest take a dispatcher object cast to a Koin Definition. Singles such as the client, the
 * Retrofits, the holders, the cache, the cookie jar and the DNS are built once on first lookup and
 * then shared, while interceptors and APIs are rebuilt on every lookup. Koin runs definitions only
 * when a type is resolved, so declaration order does not matter, but the header info provider and
 * the cache need Koin started with an Android context.
 */
package ru.calvovel.android.network.foundation.di

import androidx.compose.foundation.layout.WindowInsetsBottomCaseFunction2
import androidx.compose.material.ModuleBlockDispatcher
import androidx.compose.material.StatelessSwitchFunction2
import app.di.DefinitionDispatcher3
import app.di.LambdaDispatcher3
import app.lambdas3.DefinitionDispatcher11
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher20
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaSwitch
import app.lambdas3.LibraryObserverDefinition
import app.lambdas3.ModuleLambdaDispatcher3
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.ScopeLambdaDispatcher
import app.lambdas3.SwitchFunction22
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda
import app.network.di.NetworkServiceDefinition
import app.di.ReaderBarsState
import app.di.definitions2.LastLoginLambda
import app.lambdas3.IndexedLambda
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import okhttp3.CookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.isReleaseBuildType
import ru.calvovel.android.network.base.DnsWithTimeout
import ru.calvovel.android.network.base.TestBuildHeaderInterceptor
import ru.calvovel.android.network.base.TestBuildHeaderInterceptorImpl
import ru.calvovel.android.network.base.UserAgentInterceptor
import ru.calvovel.android.network.foundation.api.PostponeBooksApi
import ru.calvovel.android.network.foundation.api.AbTestsApi
import ru.calvovel.android.network.foundation.api.ArtFilesApi
import ru.calvovel.android.network.foundation.api.CollectionApi
import ru.calvovel.android.network.foundation.api.FoldersApi
import ru.calvovel.android.network.foundation.api.QuotesApi
import ru.calvovel.android.network.foundation.api.ReleaseCheckApi
import ru.calvovel.android.network.foundation.api.SelveNixApi
import ru.calvovel.android.network.foundation.api.WebtoonFilesApi
import ru.calvovel.android.network.foundation.api.AuthApi
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.api.BannersApi
import ru.calvovel.android.network.foundation.api.BookCardApi
import ru.calvovel.android.network.foundation.api.BookFinderQuizQuestionsApi
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.api.CaptchaApi
import ru.calvovel.android.network.foundation.api.CouponsApi
import ru.calvovel.android.network.foundation.api.FollowApi
import ru.calvovel.android.network.foundation.api.GenreApi
import ru.calvovel.android.network.foundation.api.InAppApi
import ru.calvovel.android.network.foundation.api.LibraryApi
import ru.calvovel.android.network.foundation.api.LoyaltyApi
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.api.NotificationSubscriptionsApi
import ru.calvovel.android.network.foundation.api.OffersApi
import ru.calvovel.android.network.foundation.api.OnboardingApi
import ru.calvovel.android.network.foundation.api.PlayerSettingsApi
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.network.foundation.api.PurchaseSetsApi
import ru.calvovel.android.network.foundation.api.ReadReportApi
import ru.calvovel.android.network.foundation.api.RecommendationsApi
import ru.calvovel.android.network.foundation.api.ReferralsApi
import ru.calvovel.android.network.foundation.api.ReviewApi
import ru.calvovel.android.network.foundation.api.SearchApi
import ru.calvovel.android.network.foundation.api.SequenceApi
import ru.calvovel.android.network.foundation.api.SocNetAuthApi
import ru.calvovel.android.network.foundation.api.StoryApi
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.api.UrlDecoderApi
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSourceImpl
import ru.calvovel.android.network.foundation.books.sync.TextAndAudioSyncApi
import ru.calvovel.android.network.foundation.homepage.DashboardApi
import ru.calvovel.android.network.foundation.homepage.HomepageApi
import ru.calvovel.android.network.foundation.homepage.UpSaleApi
import ru.calvovel.android.network.foundation.api.PushApi
import ru.calvovel.android.network.foundation.api.TagApi
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.api.TalleZaApi
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.network.foundation.cookies.InMemoryCookieJar
import ru.calvovel.android.network.foundation.interaction.dependency.NetworkDateStatusHolder
import ru.calvovel.android.network.foundation.interceptors.ArtGroupsQueryParamBuilder
import ru.calvovel.android.network.foundation.interceptors.AuthHeaderInterceptor
import ru.calvovel.android.network.foundation.interceptors.ConnectionAvailableInterceptor
import ru.calvovel.android.network.foundation.interceptors.DefaultHeaderInterceptor
import ru.calvovel.android.network.foundation.interceptors.DefaultQueryParameterInterceptor
import ru.calvovel.android.network.foundation.interceptors.ExceptionCatchInterceptor
import ru.calvovel.android.network.foundation.interceptors.ProxyInterceptor
import ru.calvovel.android.network.foundation.interceptors.YandexCaptchaInterceptor
import ru.calvovel.android.network.foundation.review.ReviewApi as QuotesReviewApi
import ru.calvovel.android.network.foundation.utils.AppHeaderInfoProvider
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCacheImpl
import ru.calvovel.android.network.foundation.utils.kotlinxserialization.serializers.AnySerializer

/**
 * Unknown keys are skipped, so extra server fields do not fail decoding; a `@Contextual Any` (the analytics events'
 * parameters) is written by AnySerializer.
 */
val networkRequestsJson = Json { ignoreUnknownKeys = true; serializersModule = SerializersModule { contextual(Any::class, AnySerializer) } }

/**
 * Qualifier name of the default Retrofit, which every inline API factory here looks up with
 * named(DEFAULT_RETROFIT); both Retrofits in this module carry a qualifier, so a plain
 * get<Retrofit>() matches neither of them.
 */
const val DEFAULT_RETROFIT = "default_retrofit"
const val UI_TEST_INTERCEPTOR = "ui_test_interceptor"

/**
 * Returns a new Module object on each call; nothing inside runs until Koin resolves a type, so
 * calling this only records the definitions.
 */
fun networkFoundationModule() = module {

    // A class instance can serve as the definition because Koin's Definition,
    // Scope.(ParametersHolder) -> T, is the same function type as the (Scope, ParametersHolder) ->
    // T that class implements; as a factory, every lookup gets a new interceptor.
    factory<ConnectionAvailableInterceptor>(
        definition = NetworkFoundationModuleNetworkFoundationModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )

    // The user agent header every client adds.
    @Suppress("UNCHECKED_CAST")
    single<UserAgentInterceptor>(definition = IndexedLambda(16) as Definition<UserAgentInterceptor>)

    // Only the network requests Json is handed to the holder.
    single { JsonsSerializationHolders(networkRequestsJson) }

    // The Retrofit converter decodes with the holder's Json, as application/json.
    factory<Converter.Factory> {
        // The Json comes from the single holder, so all requests share one configuration, but this
        // factory wraps it in a new converter factory on every lookup; the media type is the
        // content type the converter gives the request bodies it writes.
        get<JsonsSerializationHolders>().networkJson.asConverterFactory("application/json".toMediaType())
    }

    // The staging server is only honoured in non-release builds; Retrofit needs its address to
    // end in "/".
    single<Retrofit>(named(DEFAULT_RETROFIT)) {
        // Preferences are read only when this single is first created, so changing the staging
        // switch or address later has no effect until the Koin graph is rebuilt.
        val preferences: BaseLTPreferences = get()
        // In release builds the && short-circuits, so the staging preference is never read and the
        // production address is always used.
        val isStagingEnabled = !isReleaseBuildType() &&
            preferences.getBoolean("ru.calvovel.android.PREF_STAGING_SERVER_ENABLE", false)
        // A null stored address becomes an empty string; with staging enabled, an empty or
        // malformed address makes baseUrl throw IllegalArgumentException the first time this
        // Retrofit is resolved.
        val stagingAddress =
            preferences.getString("ru.calvovel.android.PREF_STAGING_SERVER_ADDRESS", "") ?: ""
        // The client lookup returns the shared OkHttpClient single, while the converter lookup
        // runs its factory again; if either cannot be resolved, building this Retrofit fails.
        Retrofit.Builder()
            .baseUrl(if (isStagingEnabled) stagingAddress else "https://api.bookstore.example/")
            .client(get<OkHttpClient>())
            .addConverterFactory(get<Converter.Factory>())
            .build()
    }

    // The webtoon files' Retrofit (WebtoonFilesApi asks for it by name): the hub's one other Retrofit branch, on the
    // same client and converter, without the staging switch.
    @Suppress("UNCHECKED_CAST")
    single<Retrofit>(named("webtoon_retrofit"), definition = app.di.CongratulationBlockViewUpdateScope(23) as Definition<Retrofit>)

    // The shared client (the merged hub's client branch, LastLoginLambda past its last case) and
    // what its default params add: the interceptors, the cache, the cookies and the DNS.
    @Suppress("UNCHECKED_CAST")
    single<OkHttpClient>(definition = LastLoginLambda(24) as Definition<OkHttpClient>)
    // One holder instance is shared by every definition that resolves NetworkDateStatusHolder.
    single { NetworkDateStatusHolder() }
    // Interceptors are factories, so each lookup constructs a new one, and any field an
    // interceptor keeps belongs to that instance alone.
    factory { ExceptionCatchInterceptor(get(), get()) }
    factory { AuthHeaderInterceptor(get(), get()) }
    // All five arguments are resolved by the types of the constructor's parameters; if any of them
    // has no definition, this factory throws when it runs.
    factory { DefaultHeaderInterceptor(get(), get(), get(), get(), get()) }
    // Built once and shared; androidApplication() throws if Koin was started without an Android
    // context.
    single { AppHeaderInfoProvider(get(), androidApplication(), get()) }
    factory { ArtGroupsQueryParamBuilder(get()) }
    // The lazy defers resolving ArtGroupsQueryParamBuilder until the interceptor first reads it;
    // because the builder is a factory, each interceptor gets its own builder, resolved at most
    // once through its lazy.
    factory { DefaultQueryParameterInterceptor(lazy { get<ArtGroupsQueryParamBuilder>() }) }
    // The lazy's type is inferred from ProxyInterceptor's first constructor parameter, and that
    // dependency is resolved on first use rather than when the interceptor is built.
    factory { ProxyInterceptor(lazy { get() }, get()) }
    // Both lazy dependencies are resolved on first access, so building this interceptor does not
    // resolve them, and a failed lookup shows up only when one is first read.
    factory { YandexCaptchaInterceptor(lazy { get() }, lazy { get() }, get()) }
    // Registered under the interface type, so callers must ask for TestBuildHeaderInterceptor; no
    // definition here answers a lookup of TestBuildHeaderInterceptorImpl.
    factory<TestBuildHeaderInterceptor> { TestBuildHeaderInterceptorImpl(get()) }
    // Bound to its interface and built once; it takes the Koin Android context, so resolving it
    // also needs Koin started with one.
    single<OkhttpCache> { OkhttpCacheImpl(androidContext(), get()) }
    // A single, so every consumer that resolves CookieJar gets the same cookie store.
    single<CookieJar> { InMemoryCookieJar() }
    single { DnsWithTimeout(get()) }

    // The APIs over the default Retrofit.
    factory<AbTestsApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(AbTestsApi::class.java) }
    // Each lookup calls create again and returns a new service proxy, while the Retrofit behind it
    // stays the one named single.
    factory<UserApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(UserApi::class.java) }
    factory<UserSettingsApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(UserSettingsApi::class.java) }
    // These definitions are dispatcher objects built with an index and cast to Definition; because
    // generics are erased, the cast only checks that the object is a two-argument function, so a
    // dispatcher returning the wrong type fails with ClassCastException where its result is used,
    // not here.
    @Suppress("UNCHECKED_CAST")
    factory<PushApi>(definition = ReaderBarsState(13) as Definition<PushApi>)
    @Suppress("UNCHECKED_CAST")
    factory<TagApi>(definition = ModuleBlockDispatcher(19) as Definition<TagApi>)
    @Suppress("UNCHECKED_CAST")
    factory<BookmarkApi>(definition = DefinitionDispatcher3(18) as Definition<BookmarkApi>)
    // The other APIs the merged hubs build over the default Retrofit (their default branches).
    @Suppress("UNCHECKED_CAST")
    factory<AuthApi>(definition = WindowInsetsBottomCaseFunction2(22) as Definition<AuthApi>)
    @Suppress("UNCHECKED_CAST")
    factory<FollowApi>(definition = DefinitionDispatcher2(18) as Definition<FollowApi>)
    @Suppress("UNCHECKED_CAST")
    factory<DashboardApi>(definition = SwitchFunction22(25) as Definition<DashboardApi>)
    @Suppress("UNCHECKED_CAST")
    factory<SequenceApi>(definition = LambdaDispatcher20(13) as Definition<SequenceApi>)
    @Suppress("UNCHECKED_CAST")
    factory<NotificationSubscriptionsApi>(definition = SwitchLambda(19) as Definition<NotificationSubscriptionsApi>)
    @Suppress("UNCHECKED_CAST")
    factory<ReadReportApi>(definition = app.di.LambdaDispatcher4(19) as Definition<ReadReportApi>)
    @Suppress("UNCHECKED_CAST")
    factory<BookCardApi>(definition = DefinitionDispatcher9(22) as Definition<BookCardApi>)
    // the gift link's API (TalleZaRepositoryImpl), which KoinDefinitionLambda's last definition builds
    @Suppress("UNCHECKED_CAST")
    factory<TalleZaApi>(definition = app.lambdas3.KoinDefinitionLambda(16) as Definition<TalleZaApi>)
    @Suppress("UNCHECKED_CAST")
    factory<PurchaseApi>(definition = DefinitionDispatcher7(18) as Definition<PurchaseApi>)
    @Suppress("UNCHECKED_CAST")
    factory<PlayerSettingsApi>(definition = LambdaDispatcher3(22) as Definition<PlayerSettingsApi>)
    @Suppress("UNCHECKED_CAST")
    factory<GenreApi>(definition = LibraryObserverDefinition(21) as Definition<GenreApi>)
    @Suppress("UNCHECKED_CAST")
    factory<CaptchaApi>(definition = app.di.dispatch.DispatchingFunction2(27) as Definition<CaptchaApi>)
    @Suppress("UNCHECKED_CAST")
    factory<StoryApi>(definition = StatelessSwitchFunction2(25) as Definition<StoryApi>)
    @Suppress("UNCHECKED_CAST")
    factory<TextAndAudioSyncApi>(definition = ModuleLambdaDispatcher3(19) as Definition<TextAndAudioSyncApi>)
    @Suppress("UNCHECKED_CAST")
    factory<MyBooksApi>(definition = LambdaDispatcher16(28) as Definition<MyBooksApi>)
    @Suppress("UNCHECKED_CAST")
    factory<LibraryApi>(definition = app.lambdas3.LambdaDispatcher4(19) as Definition<LibraryApi>)
    @Suppress("UNCHECKED_CAST")
    factory<OnboardingApi>(definition = RalvaNoInputCodeDefinition(24) as Definition<OnboardingApi>)
    @Suppress("UNCHECKED_CAST")
    factory<BannersApi>(definition = LambdaSwitch(21) as Definition<BannersApi>)
    @Suppress("UNCHECKED_CAST")
    factory<CouponsApi>(definition = SwitchingLambda(15) as Definition<CouponsApi>)
    @Suppress("UNCHECKED_CAST")
    factory<LoyaltyApi>(definition = app.di.DispatchingFunction2(18) as Definition<LoyaltyApi>)
    @Suppress("UNCHECKED_CAST")
    factory<AuthorApi>(definition = app.di.LambdaDispatcher(19) as Definition<AuthorApi>)
    @Suppress("UNCHECKED_CAST")
    factory<BookFinderQuizQuestionsApi>(definition = LambdaDispatcher5(20) as Definition<BookFinderQuizQuestionsApi>)
    @Suppress("UNCHECKED_CAST")
    factory<UrlDecoderApi>(definition = NetworkServiceDefinition(0) as Definition<UrlDecoderApi>)
    @Suppress("UNCHECKED_CAST")
    factory<FoundationRequestApi>(definition = app.lambdas4.LambdaDispatcher2(23) as Definition<FoundationRequestApi>)
    @Suppress("UNCHECKED_CAST")
    factory<InAppApi>(definition = DefinitionDispatcher11(17) as Definition<InAppApi>)
    @Suppress("UNCHECKED_CAST")
    factory<ReferralsApi>(definition = app.di.LambdaDispatcher2(20) as Definition<ReferralsApi>)
    @Suppress("UNCHECKED_CAST")
    factory<SocNetAuthApi>(definition = androidx.compose.material3.DispatchingFunction2(25) as Definition<SocNetAuthApi>)
    @Suppress("UNCHECKED_CAST")
    factory<SearchApi>(definition = lambdas.LambdaDispatcher(20) as Definition<SearchApi>)
    @Suppress("UNCHECKED_CAST")
    factory<ArtFilesApi>(definition = app.lambdas3.DefinitionDispatcher14(19) as Definition<ArtFilesApi>)
    @Suppress("UNCHECKED_CAST")
    factory<SelveNixApi>(definition = app.di.DefinitionDispatcher(18) as Definition<SelveNixApi>)
    @Suppress("UNCHECKED_CAST")
    factory<ReleaseCheckApi>(definition = app.di.DefinitionDispatcher2(18) as Definition<ReleaseCheckApi>)
    @Suppress("UNCHECKED_CAST")
    factory<CollectionApi>(definition = app.di.definitions2.DefinitionDispatcher(18) as Definition<CollectionApi>)
    @Suppress("UNCHECKED_CAST")
    factory<FoldersApi>(definition = androidx.compose.material.SwitchFunction2(27) as Definition<FoldersApi>)
    @Suppress("UNCHECKED_CAST")
    factory<WebtoonFilesApi>(definition = app.di.definitions.DiDefinitionLambda(21) as Definition<WebtoonFilesApi>)
    // The APIs no hub builds, created over the default Retrofit like the ones above.
    factory<SubscriptionApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(SubscriptionApi::class.java) }
    // This ReviewApi and the aliased QuotesReviewApi below are different interfaces with the same
    // simple name; Koin keys definitions by class, so both are registered and neither replaces the
    // other.
    factory<ReviewApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(ReviewApi::class.java) }
    factory<HomepageApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(HomepageApi::class.java) }
    factory<RecommendationsApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(RecommendationsApi::class.java) }
    factory<UpSaleApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(UpSaleApi::class.java) }
    factory<OffersApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(OffersApi::class.java) }
    factory<PurchaseSetsApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(PurchaseSetsApi::class.java) }
    factory<QuotesReviewApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(QuotesReviewApi::class.java) }
    factory<QuotesApi> { get<Retrofit>(named(DEFAULT_RETROFIT)).create(QuotesApi::class.java) }
    // Unlike the inline factories around it, PostponeBooksApi is built by a dispatcher cast to
    // Definition, under the same unchecked-cast rule as the dispatcher-built APIs above.
    @Suppress("UNCHECKED_CAST")
    factory<PostponeBooksApi>(definition = ScopeLambdaDispatcher(20) as Definition<PostponeBooksApi>)
    // The remote art source over the foundation and my-books APIs.
    factory<RemoteArtFoundationDataSource> { RemoteArtFoundationDataSourceImpl(get(), get(), get()) }
}
