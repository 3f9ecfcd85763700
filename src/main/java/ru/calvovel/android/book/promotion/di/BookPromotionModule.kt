/*
 * Declares the Koin module for book promotions: a factory for the activation use case, plus
 * singletons for cache dropping and the repository.
 */
package ru.calvovel.android.book.promotion.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.book.promotion.domain.repository.BookPromotionsRepository

fun bookPromotionModule() = module {
    factory(definition = BookPromotionModuleBookPromotionModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    single(definition = BookPromotionModuleBookPromotionModuleLambdaInlinedSingleOfDefaultClosure0x1())
    // Binding lets callers resolve this singleton through the BookPromotionsRepository interface,
    // as the use case factory does.
    single(definition = BookPromotionModuleBookPromotionModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind BookPromotionsRepository::class
}
