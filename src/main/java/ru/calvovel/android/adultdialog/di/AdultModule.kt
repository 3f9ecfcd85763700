/*
 * Registers the safe-mode feature's dependencies in a Koin module. The content manager, data
 * sources and repository are singletons, while the use cases and analytics are factories, and the
 * age-confirmation dialog gets a view model entry. Every entry except the view model supplies its
 * construction lambda as a dispatcher object cast to Koin's Definition type.
 */
package ru.calvovel.android.adultdialog.di

import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.DefinitionDispatcher13
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.DispatchLambda2
import app.lambdas3.DispatchingFunction2
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.SwitchFunction2
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalytics
import ru.calvovel.android.adultdialog.analytics.SafeModeAnalyticsImpl
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeLocalDataSource
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeRemoteDataSource
import ru.calvovel.android.adultdialog.data.UserSettingSafeModeRepositoryImpl
import ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.adultdialog.domain.SetUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.SyncUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.UserSettingSafeModeRepository
import ru.calvovel.android.adultdialog.presentation.AdultContentAgeConfirmationDialogViewModel

/**
 * The suppression covers the casts to the generic Definition type, which type erasure prevents
 * from being checked, so a mismatched type would only fail when that dependency is first resolved.
 */
@Suppress("UNCHECKED_CAST")
fun adultModule(): Module = module {
    single<AdultContentManager>(definition = LambdaDispatcher16(10) as Definition<AdultContentManager>)
    single<UserSettingSafeModeLocalDataSource>(definition = DefinitionDispatcher9(8) as Definition<UserSettingSafeModeLocalDataSource>)
    single<UserSettingSafeModeRemoteDataSource>(definition = LambdaDispatcher18(9) as Definition<UserSettingSafeModeRemoteDataSource>)
    // single keeps one repository instance per Koin container, and bind also makes it resolvable
    // as UserSettingSafeModeRepository, the type the use-case constructors declare.
    single<UserSettingSafeModeRepositoryImpl>(definition = LambdaDispatcher19(8) as Definition<UserSettingSafeModeRepositoryImpl>) bind UserSettingSafeModeRepository::class
    // A factory creates a fresh instance on each request instead of sharing one.
    factory<SyncUserSettingSafeModeUseCase>(definition = DefinitionDispatcher12(11) as Definition<SyncUserSettingSafeModeUseCase>)
    factory<GetCachedValueOfUserSettingSafeModeUseCase>(definition = DefinitionDispatcher13(7) as Definition<GetCachedValueOfUserSettingSafeModeUseCase>)
    factory<SetUserSettingSafeModeUseCase>(definition = DispatchLambda2(10) as Definition<SetUserSettingSafeModeUseCase>)
    // viewModelOf builds the view model from its constructor reference and resolves every
    // constructor argument from the Koin scope.
    viewModelOf(::AdultContentAgeConfirmationDialogViewModel)
    factory<GetIsSafeModeUnspecifiedOrEnabledUseCase>(definition = SwitchFunction2(9) as Definition<GetIsSafeModeUnspecifiedOrEnabledUseCase>)
    // bind lets callers request the analytics through the SafeModeAnalytics interface, which is
    // the type the dialog view model takes.
    factory<SafeModeAnalyticsImpl>(definition = DispatchingFunction2(8) as Definition<SafeModeAnalyticsImpl>) bind SafeModeAnalytics::class
}
