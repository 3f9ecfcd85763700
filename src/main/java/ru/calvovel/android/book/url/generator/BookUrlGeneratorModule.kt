/*
 * Registers Koin definitions: one shared ResourceUrlGenerator, whose host provider is looked up
 * lazily on first use, and a new BookCoverUrlGenerator for each request.
 */
package ru.calvovel.android.book.url.generator

import org.koin.core.module.Module
import org.koin.dsl.module

fun bookUrlGeneratorModule(): Module = module {
    single {
        ResourceUrlGenerator(
            lazy(BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedInjectDefaultClosure0x0x1(this, null, null))
        )
    }
    factory<BookCoverUrlGenerator>(
        definition = BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
}
