package ru.calvovel.android.di

import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.ScopeLambdaDispatcher
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.abtesthub.AbTestServiceInitializer
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.data.UserCredentialsRepositoryImpl
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.credentials.UserCredentialsRepository
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.appmetricanalytics.AppMetricaInitializer
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.BuildVersionProvider
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.authorization.data.AuthSidHolder
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.db.MigrationProvider
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.di.DefaultBrandConfigProvider
import ru.calvovel.android.core.di.module.databaseModule
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.darkmode.data.BaseLTDarkThemeRepository
import ru.calvovel.android.darkmode.data.LTDarkThemeRepository
import ru.calvovel.android.core.dispatcher.DefaultCoroutineDispatcherProvider
import ru.calvovel.android.dataStoreStartModule
import ru.calvovel.android.downloader.generators.BookDirectoryProvider
import ru.calvovel.android.di.common.ApplicationScopeHolder
import ru.calvovel.android.di.logger.loggerModule
import ru.calvovel.android.eink.di.einkModule
import ru.calvovel.android.hashing.domain.GetSha256UseCase
import ru.calvovel.android.performance.sentry.di.sentryModule
import ru.calvovel.android.preferences.data.repository.di.preferencesModule
import ru.calvovel.android.pushesModule
import ru.calvovel.android.remoteconfig.di.DefaultBrandConfigProviderImpl
import ru.calvovel.android.remoteconfig.di.remoteConfigHubModule
import ru.calvovel.android.litreslogger.di.litreLoggerModule
import ru.calvovel.android.di.provider.AccountProviderImpl
import ru.calvovel.android.di.provider.AppConfigurationProviderImpl
import ru.calvovel.android.di.provider.BuildVersionProviderImpl
import ru.calvovel.android.di.provider.CommonDependencyProviderImpl
import ru.calvovel.android.splash.SplashInitJobHolder

/**
 * The only module that Koin loads before Application.onCreate: what the app class and the splash
 * screen resolve before DiInitializer loads the app modules.
 */
val startModule: Module = module {
    includes(loggerModule, litreLoggerModule, dataStoreStartModule, einkModule(), pushesModule(), sentryModule)
    // The common definitions (IsLitresAppFullyInitializedInMainProcess, ImageManager, CoversUtils).
    app.koin.DispatchingLambda(10).invoke(this)
    single<AppConfigurationProvider> { AppConfigurationProviderImpl() }
    single<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
    @Suppress("UNCHECKED_CAST")
    single<CoreDependencyProvider>(definition = LambdaDispatcher14(16) as Definition<CoreDependencyProvider>)
    single { ApplicationScopeHolder() } binds arrayOf(ApplicationScopeProvider::class, ApplicationContextProvider::class)
    single<CommonDependencyProvider> { CommonDependencyProviderImpl() }
    single<AdditionModuleProvider> { AdditionModuleProviderImpl() }
    single<DiInitializer> { DiInitializerImpl(get()) }
    single { SplashInitJobHolder(get(), get(), get(), get()) }
    single { LTPreferences.getInstance() } bind BaseLTPreferences::class
    // The preferences repository over them.
    includes(preferencesModule())
    single<BuildVersionProvider> { BuildVersionProviderImpl() }
    single<BaseLTDarkThemeRepository> { LTDarkThemeRepository(get(), get(), get()) }
    single { AbTestServiceInitializer(get()) }
    single { AppMetricaInitializer(get()) }
    factory { RequiredGetUserUseCase(get()) }
    @Suppress("UNCHECKED_CAST")
    single<UserDbRepository>(definition = RalvaNoInputCodeDefinition(14) as Definition<UserDbRepository>)
    // What the user repository needs: the database's DAOs, the operator subscriptions, the
    // account's scope and Crashlytics.
    includes(databaseModule())
    single { OperatorSubscriptionsRepository(get()) }
    single { UserAccountScope() }
    single { FirebaseCrashlytics.getInstance() }
    // The app index that AppIndexingService updates.
    single { FirebaseAppIndex.getInstance() }
    // What the database's migrations need.
    single { TimeUtils() }
    single<MigrationProvider> { MigrationProviderImpl(get(), get(), get(), get()) }
    @Suppress("UNCHECKED_CAST")
    single<BookDirectoryProvider>(definition = ScopeLambdaDispatcher(11) as Definition<BookDirectoryProvider>)
    factory { UpdateUserAuthCredentialsUseCase(get()) }
    factory { GetUserCredentialsUseCase(get()) }
    single<UserCredentialsRepository> { UserCredentialsRepositoryImpl(get()) }
    single<DefaultBrandConfigProvider> { DefaultBrandConfigProviderImpl() }
    // What the splash screen's onCreate resolves before the DI job is joined.
    @Suppress("UNCHECKED_CAST")
    single<AppAnalytics>(definition = LambdaDispatcher7(17) as Definition<AppAnalytics>)
    single<AccountProvider> { AccountProviderImpl(get(), get(), get()) }
    @Suppress("UNCHECKED_CAST")
    single<AuthSidHolder>(definition = LambdaDispatcher12(12) as Definition<AuthSidHolder>)
    factory { GetSha256UseCase() }
    // The remote config, which the app's managers read from the start, and what its repository
    // reads besides.
    includes(remoteConfigHubModule)
    factory { SendNonFatalUseCase(get(), get(), get()) }
    @Suppress("UNCHECKED_CAST")
    single<NetworkChecker>(definition = DefinitionDispatcher7(13) as Definition<NetworkChecker>)
}
