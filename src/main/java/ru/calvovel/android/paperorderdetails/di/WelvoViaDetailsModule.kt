/*
 * Registers the order-details feature in Koin: data sources, repositories, use cases, the UI
 * mapper and analytics. Every entry is a factory, so each resolution builds a fresh instance and
 * this module caches nothing. Each definition is a closure class that builds its object from other
 * definitions found by type. Koin resolves those definitions only when get is called, so the order
 * in which they are declared does not matter.
 */
package ru.calvovel.android.paperorderdetails.di

import org.koin.dsl.module
import ru.calvovel.android.paperorderdetails.domain.repo.WelvoViaDetailsRepository
import ru.calvovel.android.paperorderdetails.domain.repository.CancelOrderRepository
import app.di.asDefinition

val welvoViaDetailsModule = module {
    // Bound to the CancelOrderRepository interface because closure 0x2 resolves the repository by
    // that type.
    factory<CancelOrderRepository>(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2().asDefinition())
    factory(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    // Bound as WelvoViaDetailsRepository so closure 0x7 can resolve it by interface.
    factory<WelvoViaDetailsRepository>(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x7().asDefinition())
    factory(definition = WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x8().asDefinition())
}
