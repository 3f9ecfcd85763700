package ru.calvovel.android.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.abtesthub.AbTestServiceInitializer
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.appmetricanalytics.AppMetricaInitializer
import ru.calvovel.android.commons.di.ApplicationContextProvider
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.BuildVersionProvider
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.darkmode.data.BaseLTDarkThemeRepository
import ru.calvovel.android.darkmode.data.LTDarkThemeRepository
import ru.calvovel.android.core.dispatcher.DefaultCoroutineDispatcherProvider
import ru.calvovel.android.dataStoreStartModule
import ru.calvovel.android.di.common.ApplicationScopeHolder
import ru.calvovel.android.di.logger.loggerModule
import ru.calvovel.android.di.provider.AppConfigurationProviderImpl
import ru.calvovel.android.di.provider.BuildVersionProviderImpl
import ru.calvovel.android.di.provider.CommonDependencyProviderImpl
import ru.calvovel.android.splash.SplashInitJobHolder

/**
 * The only module that Koin loads before Application.onCreate: what the app class and the splash
 * screen resolve before DiInitializer loads the app modules.
 */
val startModule: Module = module {
    includes(loggerModule, dataStoreStartModule)
    single<AppConfigurationProvider> { AppConfigurationProviderImpl() }
    single<CoroutineDispatcherProvider> { DefaultCoroutineDispatcherProvider() }
    single { ApplicationScopeHolder() } binds arrayOf(ApplicationScopeProvider::class, ApplicationContextProvider::class)
    single<CommonDependencyProvider> { CommonDependencyProviderImpl() }
    single<AdditionModuleProvider> { AdditionModuleProviderImpl() }
    single<DiInitializer> { DiInitializerImpl(get()) }
    single { SplashInitJobHolder(get(), get(), get(), get()) }
    single { LTPreferences.getInstance() } bind BaseLTPreferences::class
    single<BuildVersionProvider> { BuildVersionProviderImpl() }
    single<BaseLTDarkThemeRepository> { LTDarkThemeRepository(get(), get(), get()) }
    single { AbTestServiceInitializer(get()) }
    single { AppMetricaInitializer(get()) }
    factory { RequiredGetUserUseCase(get()) }
}
