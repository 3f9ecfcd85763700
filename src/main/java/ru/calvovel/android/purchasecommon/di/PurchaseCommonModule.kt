/*
 * Koin module that wires the purchase-common layer. It provides one shared
 * PurchaseProgressRepositoryImpl, exposed as PurchaseProgressRepository, and creates the use cases
 * and the scenario fresh on each request.
 */
package ru.calvovel.android.purchasecommon.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.calvovel.android.purchasecommon.data.repository.PurchaseProgressRepositoryImpl
import ru.calvovel.android.purchasecommon.domain.repository.PurchaseProgressRepository
import ru.calvovel.android.purchasecommon.domain.scenario.IsPurchaseActionsAvailableScenario
import ru.calvovel.android.purchasecommon.domain.usecase.AddBookInProgressUseCase
import ru.calvovel.android.purchasecommon.domain.usecase.GetOrCreateUserUseCase
import ru.calvovel.android.purchasecommon.domain.usecase.IsItemInProgressUseCase
import ru.calvovel.android.purchasecommon.domain.usecase.RemoveItemInProgressUseCase

public val purchaseCommonModule: Module = module {
    // A single instance is needed because the in-progress ids live only in this object's memory.
    // With a factory, each consumer would get its own empty set.
    singleOf(::PurchaseProgressRepositoryImpl) bind PurchaseProgressRepository::class
    factoryOf(::AddBookInProgressUseCase)
    factoryOf(::IsItemInProgressUseCase)
    factoryOf(::RemoveItemInProgressUseCase)
    factoryOf(::GetOrCreateUserUseCase)
    factoryOf(::IsPurchaseActionsAvailableScenario)
}
