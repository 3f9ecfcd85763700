package ru.calvovel.android.quotes.di

import app.lambdas3.RalvaNoInputCodeDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.quotes.data.QuotesRepositoryImpl
import ru.calvovel.android.quotes.domain.QuotesRepository

fun quotesModule(): LazyModule = lazyModule {
    @Suppress("UNCHECKED_CAST")
    single<QuotesRepositoryImpl>(definition = RalvaNoInputCodeDefinition(20) as Definition<QuotesRepositoryImpl>) bind QuotesRepository::class
    // Registered as a factory, so each lookup builds a new PublishQuoteUseCase.
    factory(definition = QuotesModuleQuotesModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
