/*
 * Koin module that wires the request-order feature's mapper, use case and repository for
 * injection.
 */
package ru.calvovel.android.purchases.requestorder.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.purchases.requestorder.data.OrderRepositoryImpl
import ru.calvovel.android.purchases.requestorder.data.mapper.PurchaseOrderMapper
import ru.calvovel.android.purchases.requestorder.domain.repository.OrderRepository
import ru.calvovel.android.purchases.requestorder.domain.usecase.RequestOrderUseCase

val requestOrderModule = module {
    // factoryOf builds a new instance on every injection and gets constructor arguments from Koin.
    factoryOf(::PurchaseOrderMapper)
    factoryOf(::RequestOrderUseCase)
    // A single shared repository, which bind also makes available when OrderRepository is
    // requested.
    singleOf(::OrderRepositoryImpl) bind OrderRepository::class
}
