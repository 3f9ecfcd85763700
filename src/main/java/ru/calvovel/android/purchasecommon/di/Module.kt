/*
 * Builds the Koin module for shared purchase pieces. It registers one repository instance for the
 * whole container and creates a new use case object on each request. The three progress use cases
 * resolve the same repository, so an id added through one is seen by the others.
 * GetOrCreateUserUseCase instead needs AccountProvider and AuthProvider, which this module does
 * not declare, so get fails at resolution unless the container registers them.
 */
package ru.calvovel.android.purchasecommon.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.purchasecommon.data.PurchaseProgressRepositoryImpl
import ru.calvovel.android.purchasecommon.domain.PurchaseProgressRepository
import ru.calvovel.android.purchasecommon.domain.usecase.AddBookInProgressUseCase
import ru.calvovel.android.purchasecommon.domain.usecase.GetOrCreateUserUseCase
import ru.calvovel.android.purchasecommon.domain.usecase.IsItemInProgressUseCase
import ru.calvovel.android.purchasecommon.domain.usecase.RemoveItemInProgressUseCase

public fun purchaseCommonModule(
    ): Module = module {

    // bind also exposes the single instance under PurchaseProgressRepository; the use cases below
    // ask for that interface, so they all receive this object.
    single<PurchaseProgressRepositoryImpl> { PurchaseProgressRepositoryImpl() }.bind(PurchaseProgressRepository::class)
    factory<AddBookInProgressUseCase>() { AddBookInProgressUseCase(get<PurchaseProgressRepository>()) }
    factory<IsItemInProgressUseCase>() { IsItemInProgressUseCase(get<PurchaseProgressRepository>()) }
    factory<RemoveItemInProgressUseCase>() { RemoveItemInProgressUseCase(get<PurchaseProgressRepository>()) }
    factory<GetOrCreateUserUseCase>() { GetOrCreateUserUseCase(get<AccountProvider>(),get<AuthProvider>()) }
}
