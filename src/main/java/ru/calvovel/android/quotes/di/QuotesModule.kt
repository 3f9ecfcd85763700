package ru.calvovel.android.quotes.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

fun quotesModule(): LazyModule = lazyModule {
    // Registered as a factory, so each lookup builds a new PublishQuoteUseCase.
    factory(definition = QuotesModuleQuotesModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
