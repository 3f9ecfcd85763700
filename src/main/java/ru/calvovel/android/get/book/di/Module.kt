/*
 * Registers the get-book feature with Koin: six factories that build a new object on every lookup,
 * and one singleton repository that all the use cases here share.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.analytics.TakeBookByTokenAnalytics

val bookModule: Module = module {
    factory(definition = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    // The bind makes lookups by the TakeBookByTokenAnalytics interface return this implementation.
    factory(definition = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x5()) bind TakeBookByTokenAnalytics::class
    factory(definition = ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // Koin creates this once, on first lookup, and the bind makes the RequestBookRepository
    // interface resolve to that same instance.
    single(definition = ModuleGetBookModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind RequestBookRepository::class
}
