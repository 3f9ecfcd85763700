/*
 * Declares the profile feature's definitions in a lazy Koin module, which Koin loads once the
 * module is handed to lazyModules, as StartDiInitializer does. ProfileViewModel is built inline
 * and needs a caller-supplied Scope as its first parameter. Most other entries delegate to closure
 * classes that resolve constructor arguments by type. Every entry except ProfileAnalytics is a
 * factory, so each injection gets a fresh object. The user devices and support modules are pulled
 * in through includes.
 */
package ru.calvovel.android.di

import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.scope.Scope
import org.koin.dsl.lazyModule
import ru.calvovel.android.di.navigator.ProfileNavigator
import ru.calvovel.android.profile.analytics.ProfileAnalytics
import ru.calvovel.android.profile.analytics.ProfileAnalyticsImpl
import ru.calvovel.android.profile.domain.scenario.CloseProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.GetProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.SubscriptionButtonVisibilityScenario
import ru.calvovel.android.profile.domain.usecase.IsBelverexCurrencyCorrespondsUseCase
import ru.calvovel.android.profile.presentation.ProfileBannerAdapterItemCreator
import ru.calvovel.android.profile.presentation.profile.ProfileViewModel
import ru.calvovel.android.support.di.supportModule
import ru.calvovel.android.ui.fragments.ProfileAboutViewModel
import ru.calvovel.android.ui.viewmodels.BonusListViewModel
import ru.calvovel.android.user.devices.di.userDevicesModule

// The module's declarations (x1 index 10): the profile screen definitions, one singleton among
// factories, then two included modules.
@Suppress("UNCHECKED_CAST")
fun profileModule(): LazyModule = lazyModule {
    // The first definition parameter is the scope that provides the unread news use case.
    factory { (ownerScope: Scope) ->
        ProfileViewModel(
            unreadNewsCountUseCase = ownerScope.get(),
            newsLabelEnabledUseCase = get(),
            dispatcherProvider = get(),
            refreshHomepageUseCase = get(),
            currencyManager = get(),
            localeHelper = get(),
            changeWifiOnlySettingUseCase = get(),
            logger = get(),
            isSdCardSupportedUseCase = get(),
            isDownloadOnSdCardUseCase = get(),
            changeDirectoryAudiobookUseCase = get(),
            pauseAudioBookUseCase = get(),
            isLitresSubscriptionActiveUseCase = get(),
            cachedSafeModeUseCase = get(),
            customTabsOpen = get(),
            getProfileBannerScenario = get(),
            closeProfileBannerScenario = get(),
            accountManager = get(),
            getAccountInfoUseCase = get(),
            showYearReviewScenario = get(),
            requestUserReviewStatusUseCase = get(),
            trackAppLanguageUseCase = get(),
            currencyNotifyProvider = get(),
            subscriptionButtonVisibilityScenario = get(),
            isBonusScreenActiveUseCase = get(),
            profileAnalytics = get(),
            profilePerformanceTracker = get(),
        )
    }
    // The explicit type argument sets the lookup key; the cast to Definition holds because each
    // closure class implements the Function2 of Scope and ParametersHolder that Definition stands
    // for.
    factory<IsBelverexCurrencyCorrespondsUseCase>(definition = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<IsBelverexCurrencyCorrespondsUseCase>)
    // ProfileViewModel takes this scenario through get(), so removing this entry also breaks
    // ProfileViewModel creation.
    factory<SubscriptionButtonVisibilityScenario>(definition = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<SubscriptionButtonVisibilityScenario>)
    // Returns a new, argument-free creator for each request.
    factory<ProfileBannerAdapterItemCreator>(definition = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<ProfileBannerAdapterItemCreator>)
    // Registered under its own class only.
    single<ProfileAnalytics> { ProfileAnalyticsImpl(analyticManager = get()) }
    // Registered with factory rather than a ViewModel-specific DSL, so each lookup yields a new
    // BonusListViewModel; the closure declares ViewModel as its return type, and the cast files it
    // under the BonusListViewModel key.
    factory<BonusListViewModel>(definition = ProfileModuleProfileModuleLambdaInlinedViewModelOfDefaultClosure0x1() as Definition<BonusListViewModel>)
    factory<ProfileAboutViewModel>(definition = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<ProfileAboutViewModel>)
    // ProfileViewModel resolves both banner scenarios by type, so they must stay registered
    // alongside it.
    factory<GetProfileBannerScenario>(definition = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x5() as Definition<GetProfileBannerScenario>)
    factory<CloseProfileBannerScenario>(definition = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x6() as Definition<CloseProfileBannerScenario>)
    // Built from navigatorProvider and resourceProvider on every request.
    factory<ProfileNavigator>(definition = ProfileModuleProfileModuleLambdaInlinedFactoryOfDefaultClosure0x7() as Definition<ProfileNavigator>)
    // The included lazy modules load together with this one, so their definitions become
    // resolvable from the same container.
    includes(userDevicesModule(), supportModule())
}
