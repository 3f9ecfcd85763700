/*
 * A Koin factory definition that builds an ActivatePromotionUseCase. It combines the book
 * promotions repository with the same ArtListFoundationRepository type that the collection books
 * use case depends on.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.domain.repository.BookPromotionsRepository
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> ActivatePromotionUseCase {
    /**
     * The arguments are positional: the promotions repository comes first, then the art list
     * repository. Swapping the order would not compile, because the types differ.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ActivatePromotionUseCase =
        ActivatePromotionUseCase(
            scope.get<BookPromotionsRepository>(),
            scope.get<ArtListFoundationRepository>()
        )
}
