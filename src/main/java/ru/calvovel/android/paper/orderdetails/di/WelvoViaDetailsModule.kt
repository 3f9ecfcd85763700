package ru.calvovel.android.paper.orderdetails.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.calvovel.android.paper.orderdetails.domain.analytics.WelvoViaDetailsAnalytics
import ru.calvovel.android.paper.orderdetails.domain.repo.CancelOrderRepository
import ru.calvovel.android.paper.orderdetails.domain.repo.WelvoViaDetailsRepository

/**
 * Every entry is a factory, so each lookup builds a new instance and nothing is shared between
 * callers.
 */
val welvoViaDetailsModule: Module = module {
    // bind also registers the implementation under the WelvoViaDetailsAnalytics interface, so
    // consumers can depend on the interface alone.
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x8().invoke(this, it) } bind WelvoViaDetailsAnalytics::class
    // Entries without bind resolve only by their concrete return type.
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x4().invoke(this, it) }
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x5().invoke(this, it) }
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x7().invoke(this, it) }

    // Registers the implementation under CancelOrderRepository as well; without bind, lookups by
    // the interface would fail.
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) } bind CancelOrderRepository::class
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x2().invoke(this, it) }

    // Registers the implementation under WelvoViaDetailsRepository as well, which lets
    // dependents of the interface resolve it.
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x6().invoke(this, it) } bind WelvoViaDetailsRepository::class
    factory { WelvoViaDetailsModuleWelvoViaDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x3().invoke(this, it) }
}
