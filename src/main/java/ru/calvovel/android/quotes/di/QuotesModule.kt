/*
 * Registers the quotes feature in a Koin lazy module. It holds one shared repository, reachable
 * under its interface, and factories for the publish use case and the quote use cases. Each use
 * case request gets a new instance, but all of them share that one repository.
 */
package ru.calvovel.android.quotes.di

import app.di.CongratulationBlockViewUpdateScope
import app.lambdas3.DefinitionDispatcher5
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.ScopeLambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.quotes.data.QuotesRepositoryImpl
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.GetArtQuotesUseCase
import ru.calvovel.android.quotes.domain.GetRandomQuotesUseCase
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.quotes.domain.RemoveQuoteDislikeUseCase
import ru.calvovel.android.quotes.domain.RemoveQuoteLikeUseCase

/**
 * lazyModule only collects these definitions. Koin declares them when this LazyModule is loaded,
 * and builds instances only when they are first requested.
 */
fun quotesModule(): LazyModule = lazyModule {
    @Suppress("UNCHECKED_CAST")
    single<QuotesRepositoryImpl>(definition = RalvaNoInputCodeDefinition(20) as Definition<QuotesRepositoryImpl>) bind QuotesRepository::class
    // The factory's type is inferred from this definition's return type, so it is registered as
    // PublishQuoteUseCase.
    factory(definition = QuotesModuleQuotesModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // The quote use cases of the book card and the quotes list, with the merged bodies that build them.
    factory<GetRandomQuotesUseCase>(definition = CongratulationBlockViewUpdateScope(17) as Definition<GetRandomQuotesUseCase>)
    factory<GetArtQuotesUseCase>(definition = DefinitionDispatcher5(16) as Definition<GetArtQuotesUseCase>)
    factory<LikeQuoteUseCase>(definition = ScopeLambdaDispatcher(17) as Definition<LikeQuoteUseCase>)
    factory<RemoveQuoteLikeUseCase>(definition = DefinitionDispatcher7(16) as Definition<RemoveQuoteLikeUseCase>)
    factory<DislikeQuoteUseCase>(definition = LambdaDispatcher12(17) as Definition<DislikeQuoteUseCase>)
    factory<RemoveQuoteDislikeUseCase>(definition = LambdaDispatcher14(25) as Definition<RemoveQuoteDislikeUseCase>)
}
