/*
 * Declares a Koin module whose two factories build a new UI mapper and completion analytics object
 * per request.
 */
package ru.calvovel.android.paperorderdone.di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.di.asDefinition

val welvoViaDoneModule: Module = module {
    factory(definition = WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = WelvoViaDoneModuleWelvoViaDoneModuleLambdaInlinedFactoryOfDefaultClosure0x2().asDefinition())
}
