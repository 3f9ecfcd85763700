/*
 * Registers Koin definitions for the data-clearing use cases (subscriptions, news, books, caches,
 * credentials, push token) and for the scenario that takes many of them as constructor arguments.
 * Most entries hand Koin a separate class implementing Function2<Scope, ParametersHolder, T>,
 * which resolves that type's own dependencies by type from the scope. The inline lambda entries
 * resolve their arguments the same way. Nothing here runs until a caller resolves one of these
 * types from a started Koin container that also defines the repositories, DAOs and preferences
 * they need.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module
import ru.calvovel.android.account.di.AccountToClearDataDependencyProvider
import ru.calvovel.android.account.domain.credentials.ClearUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.cleardata.domain.ClearDatabaseLogoutScenario
import ru.calvovel.android.cleardata.domain.LogoutScenario
import ru.calvovel.android.cleardata.domain.usecase.ClearAuthorSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearBookIdToOperatorSubscriptionUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearMyBooksSectionBookCountTask
import ru.calvovel.android.cleardata.domain.usecase.ClearNewsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearOperatorSubscriptionsCacheUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearSequenceSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.DropMyBooksOnLogout
import ru.calvovel.android.cleardata.domain.usecase.DropPushTokenScenario
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.di.provider.AccountToClearDataDependencyProviderImpl
import ru.calvovel.android.ralvifen.domain.usecases.ClearBookIdToCacheIdUseCase
import ru.calvovel.android.ralvifen.domain.usecases.GetDownloadedBooksUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.ClearLitresSubscriptionUseCase

/**
 * The logout-cleanup definitions (the shared declaration lambda j, index 10): every step is a
 * factory except ClearMyBooksSectionBookCountTask and the account-side cleanup, which are singles.
 */
@Suppress("UNCHECKED_CAST")
fun clearDataModule(): Module = module {
    // Each factory entry casts a Function2 object to Definition<T>; the cast holds because a
    // Scope-receiver lambda taking one ParametersHolder is a Function2<Scope, ParametersHolder, T>
    // at runtime, which is why UNCHECKED_CAST is suppressed.
    factory<ClearLitresSubscriptionUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x1() as Definition<ClearLitresSubscriptionUseCase>).onOptions(null)
    factory<ClearBookIdToOperatorSubscriptionUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x2() as Definition<ClearBookIdToOperatorSubscriptionUseCase>).onOptions(null)
    // LogoutScenario is resolved through its own factory class.
    factory<LogoutScenario>(definition = LogoutScenarioFactory() as Definition<LogoutScenario>)
    // A single, so every resolution shares one ClearMyBooksSectionBookCountTask and its
    // MyBooksSectionBookCountDao is looked up only when that instance is first created.
    single { ClearMyBooksSectionBookCountTask(get<MyBooksSectionBookCountDao>()) }
    // The DAO is taken from the AppRoomDatabase instance each time this factory runs, so no
    // separate DAO definition is needed for this use case.
    factory { ClearSelveNixUseCase(preferences = get<LTPreferences>(), selveNixDao = get<AppRoomDatabase>().selveNixDao()) }
    factory<ClearNewsUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x3() as Definition<ClearNewsUseCase>).onOptions(null)
    factory<DropMyBooksOnLogout>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x4() as Definition<DropMyBooksOnLogout>).onOptions(null)
    factory<ClearOperatorSubscriptionsCacheUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x5() as Definition<ClearOperatorSubscriptionsCacheUseCase>).onOptions(null)
    factory<ClearAuthorSubscriptionsUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x6() as Definition<ClearAuthorSubscriptionsUseCase>).onOptions(null)
    factory<ClearSequenceSubscriptionsUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x7() as Definition<ClearSequenceSubscriptionsUseCase>).onOptions(null)
    // Registered by its concrete type only; every dependency comes from the scope, in the
    // constructor's order.
    factory {
        // Each get() takes its type from the constructor parameter in that position, so the 25
        // calls must match the parameter count; any parameter type without a definition makes
        // creation throw when this factory runs.
        ClearDatabaseLogoutScenario(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The account-side cleanup that ClearDatabaseLogoutScenario runs last.
    single<AccountToClearDataDependencyProvider> { AccountToClearDataDependencyProviderImpl(get(), get()) }
    // Like the entries above, each of these four factories returns a fresh instance on every
    // resolution, so no instance keeps state from an earlier one.
    factory<ClearBookIdToCacheIdUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x8() as Definition<ClearBookIdToCacheIdUseCase>).onOptions(null)
    factory<GetDownloadedBooksUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x9() as Definition<GetDownloadedBooksUseCase>).onOptions(null)
    factory<DropPushTokenScenario>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x10() as Definition<DropPushTokenScenario>).onOptions(null)
    factory<ClearUserAuthCredentialsUseCase>(definition = ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x11() as Definition<ClearUserAuthCredentialsUseCase>).onOptions(null)
}
