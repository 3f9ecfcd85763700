package ru.calvovel.android.ui.fragments.booklists.base.di

import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher5
import org.koin.core.definition.Definition
import org.koin.dsl.module
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.SubscriptionColor
import ru.calvovel.android.ui.fragments.booklists.base.task.ChangeFavoriteStatusTask

/**
 * Each entry is a Koin factory, so every lookup builds a new instance and nothing is shared
 * between screens. Definitions are keyed by their returned type, so two factories for one type
 * here would clash.
 */
val bookListModule = module {
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    @Suppress("UNCHECKED_CAST")
    factory<ChangeFavoriteStatusTask>(definition = ComposeDispatchLambda(9) as Definition<ChangeFavoriteStatusTask>)
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    // The subscription names the price mappers and tiles show, in the app language.
    @Suppress("UNCHECKED_CAST")
    factory<GetSubscriptionLocalizedShortNameUseCase>(definition = LambdaDispatcher5(6) as Definition<GetSubscriptionLocalizedShortNameUseCase>)
    factory<GetSubscriptionLocalizedNameUseCase> { GetSubscriptionLocalizedNameUseCase(get()) }
    // Tiles that take a SubscriptionColor get the operator subscription text color through this
    // binding.
    factory<SubscriptionColor> { OperatorSubscriptionColor() }
    // TileAnalytics is a singleton, so every list screen reports through one instance.
    @Suppress("UNCHECKED_CAST")
    single<TileAnalytics>(definition = LambdaDispatcher12(4) as Definition<TileAnalytics>)
}
