/*
 * Koin factory function that builds an ActivatePromotionUseCase from a BookPromotionsRepository
 * and an ArtListFoundationRepository, both resolved from the given scope.
 */
package ru.calvovel.android.checkout.completion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.domain.repository.BookPromotionsRepository
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class CheckoutCompletionModuleCheckoutCompletionModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, ActivatePromotionUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ActivatePromotionUseCase {
        // The two dependencies are passed by position, so this order must match the
        // ActivatePromotionUseCase constructor. If either one cannot be resolved, the whole call
        // fails.
        return ActivatePromotionUseCase(
            scope.get<BookPromotionsRepository>(),
            scope.get<ArtListFoundationRepository>()
        )
    }
}
