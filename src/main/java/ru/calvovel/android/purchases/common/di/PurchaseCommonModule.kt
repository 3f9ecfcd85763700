/*
 * Declares the Koin wiring for the shared purchase logic. The progress repository is one singleton
 * bound to its interface. Each use case is a factory, rebuilt on every request, but all of them
 * receive that same repository. The user and purchase-availability objects draw on providers this
 * module does not define.
 */
package ru.calvovel.android.purchases.common.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.purchases.common.data.repository.PurchaseProgressRepositoryImpl
import ru.calvovel.android.purchases.common.domain.repository.PurchaseProgressRepository
import ru.calvovel.android.purchases.common.domain.scenario.IsPurchaseActionsAvailableScenario
import ru.calvovel.android.purchases.common.domain.usecase.AddBookInProgressUseCase
import ru.calvovel.android.purchases.common.domain.usecase.GetOrCreateUserUseCase
import ru.calvovel.android.purchases.common.domain.usecase.IsItemInProgressUseCase
import ru.calvovel.android.purchases.common.domain.usecase.RemoveItemInProgressUseCase

val purchaseCommonModule = module {
    // A single instance is required because the in-progress set lives in the repository object, so
    // separate instances would not see each other's ids.
    single {
        PurchaseProgressRepositoryImpl()
    } bind PurchaseProgressRepository::class

    // get resolves the interface to the singleton above through the bind clause.
    factory {
        AddBookInProgressUseCase(
            purchaseProgressRepository = get<PurchaseProgressRepository>()
        )
    }

    factory {
        IsItemInProgressUseCase(
            purchaseProgressRepository = get<PurchaseProgressRepository>()
        )
    }

    factory {
        RemoveItemInProgressUseCase(
            purchaseProgressRepository = get<PurchaseProgressRepository>()
        )
    }

    // AccountProvider and AuthProvider must come from another loaded Koin module, or Koin fails
    // when this factory first runs.
    factory {
        GetOrCreateUserUseCase(
            accountProvider = get<AccountProvider>(),
            authProvider = get<AuthProvider>()
        )
    }

    // AbTestService, GetUserUseCase and ApplicationScopeProvider also come from other modules and
    // are resolved on each request for this scenario.
    factory {
        IsPurchaseActionsAvailableScenario(
            abTestService = get<AbTestService>(),
            getUserUseCase = get<GetUserUseCase>(),
            applicationScopeProvider = get<ApplicationScopeProvider>()
        )
    }
}
