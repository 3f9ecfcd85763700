/*
 * Declares the Koin module for book positions. One single definition supplies the repository, and
 * thirteen factory definitions supply mappers, use cases and a comparison scenario. Each
 * definition is a Function2 object that Koin invokes with the resolving Scope only when its type
 * is requested, so the order of declarations does not matter.
 */
package ru.calvovel.android.bookposition.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository

fun bookPositionModule(): Module {
    return module {
        // As a single bound to BookPositionRepository, one BookPositionRepositoryImpl per
        // container is shared by every use case that asks for the interface.
        single(definition = BookPositionModuleBookPositionModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind BookPositionRepository::class

        // Each factory builds a new instance on every request, so these objects are never reused
        // across callers.
        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x1())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x2())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x3())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x4())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x5())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x6())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x7())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x8())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x9())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x10())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x11())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x12())

        factory(definition = BookPositionModuleBookPositionModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    }
}
