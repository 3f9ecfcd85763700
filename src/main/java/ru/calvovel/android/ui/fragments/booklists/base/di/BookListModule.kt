package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.dsl.module
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.SubscriptionColor

/**
 * Each entry is a Koin factory, so every lookup builds a new instance and nothing is shared
 * between screens. Definitions are keyed by their returned type, so two factories for one type
 * here would clash.
 */
val bookListModule = module {
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    // Tiles that take a SubscriptionColor get the operator subscription text color through this
    // binding.
    factory<SubscriptionColor> { OperatorSubscriptionColor() }
}
