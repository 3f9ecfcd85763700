/*
 * Builds a Koin module that wires the pickup point details chain. The mapper feeds the repository,
 * and the repository feeds the use case. Each is created anew by a factory on every lookup.
 */
package ru.calvovel.android.pickuppoint.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.pickuppoint.data.RetailPickupPointDetailsRepositoryImpl
import ru.calvovel.android.pickuppoint.data.RetailPickupPointsMapper
import ru.calvovel.android.pickuppoint.domain.GetRetailPickupPointDetailsUseCase
import ru.calvovel.android.pickuppoint.domain.RetailPickupPointDetailsRepository

fun pickupPointDetailsModule(): Module = module {
    factory<RetailPickupPointsMapper>(definition = PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // bind also registers this definition under the repository interface, which is how the use
    // case factory resolves it.
    factory<RetailPickupPointDetailsRepositoryImpl>(definition = PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2()) bind RetailPickupPointDetailsRepository::class
    factory<GetRetailPickupPointDetailsUseCase>(definition = PickupPointDetailsModulePickupPointDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3())
}
