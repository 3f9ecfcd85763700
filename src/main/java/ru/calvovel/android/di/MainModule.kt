package ru.calvovel.android.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.commons.compose.navigation.DynamicFeaturesNavGraphProvider
import ru.calvovel.android.commons.compose.navigation.FeatureGraphsProvider
import ru.calvovel.android.di.dialogmanager.DialogManagerDependencyProviderImpl
import ru.calvovel.android.di.dialogmanager.EventForDialogManagerObserver
import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.navbar.NavBarViewModel
import ru.calvovel.android.news.domain.GetCountUnreadNewsUseCase
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.animations.PlayerPlayButtonAnimationProvider
import ru.calvovel.android.ui.animations.PlayerPlayButtonAnimationProviderImpl
import ru.calvovel.android.ui.navigation.DynamicFeaturesNavGraphProviderImpl
import ru.calvovel.android.ui.navigation.FeatureGraphsProviderImpl
import ru.calvovel.android.utils.FragNavHelper
import ru.calvovel.android.utils.MyBooksScreensAnalytics
import ru.calvovel.android.utils.redirect.RedirectHelper

/** The main screen: its providers, the MainActivity scope, navigation and analytics. */
// The declarations of MultiActionLambda index 8: root-scope providers, a scope tied to
// MainActivity, then navigation and analytics definitions.
@Suppress("UNCHECKED_CAST")
fun mainModule(): Module = module {
    factory<DialogManagerDependencyProvider> {
        DialogManagerDependencyProviderImpl(redirectHelper = RedirectHelper.getInstance(), context = androidApplication())
    }
    single<EventForDialogManagerObserver>(definition = MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x1() as Definition<EventForDialogManagerObserver>)
    // Keyed by the MainActivity type qualifier: resolvable only from a scope created for that
    // activity; the use case lives once per scope, the view models are new per request.
    scope<MainActivity> {
        scoped { GetCountUnreadNewsUseCase(get()) }
        factory<NavBarViewModel>(definition = MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x1() as Definition<NavBarViewModel>)
        factory<DialogManagerViewModel>(definition = MainModuleMainModuleLambdaInlinedViewModelOfDefaultClosure0x1x2() as Definition<DialogManagerViewModel>)
    }
    single { FeatureGraphsProviderImpl(getKoin(), get<DynamicFeaturesNavGraphProvider>()) } bind FeatureGraphsProvider::class
    single<DynamicFeaturesNavGraphProviderImpl>(definition = MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x2() as Definition<DynamicFeaturesNavGraphProviderImpl>) bind DynamicFeaturesNavGraphProvider::class
    factory<MyBooksScreensAnalytics>(definition = MainModuleMainModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<MyBooksScreensAnalytics>)
    single<FragNavHelper>(definition = MainModuleMainModuleLambdaInlinedSingleOfDefaultClosure0x3() as Definition<FragNavHelper>)
    factory<PlayerPlayButtonAnimationProvider> { PlayerPlayButtonAnimationProviderImpl() }
}
