/*
 * Registers two Koin factory definitions, so each injection request builds a fresh UI mapper or
 * checkout-completion analytics object.
 */
package ru.calvovel.android.paper.orderdone.di

import org.koin.dsl.module

val welvoViaDoneModule = module {
    factory { WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, it) }
    factory { WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x2().invoke(this, it) }
}
