/*
 * Registers the pending-order classes with Koin. Four are factories, which build a new instance on
 * every lookup, and the service is a single, which is built once and shared. Each definition
 * builds its object through its own function class.
 */
package ru.calvovel.android.purchases.pendingorders.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.purchases.pendingorders.domain.repository.PendingOrderRepository

val pendingOrderTrackingModule = module {
    // The bind makes lookups for the PendingOrderRepository interface return this repository.
    factory(
        definition = PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    ) bind PendingOrderRepository::class
    factory(
        definition = PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x2()
    )
    factory(
        definition = PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x3()
    )
    factory(
        definition = PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedFactoryOfDefaultClosure0x4()
    )
    single(
        definition = PendingOrderTrackingModulePendingOrderTrackingModuleLambdaInlinedSingleOfDefaultClosure0x1()
    )
}
