/*
 * Builds ActivatePromotionUseCase from the promotions repository and the art list foundation
 * repository, both resolved from the Koin scope; the parameters are ignored.
 */
package ru.calvovel.android.book.promotion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.domain.repository.BookPromotionsRepository
import ru.calvovel.android.book.promotion.domain.usecase.ActivatePromotionUseCase
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository

class BookPromotionModuleBookPromotionModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ActivatePromotionUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ActivatePromotionUseCase {
        // Registered with factory, so Koin runs this on every request and each caller gets a new
        // use case over the shared repositories.
        return ActivatePromotionUseCase(
            scope.get<BookPromotionsRepository>(),
            scope.get<ArtListFoundationRepository>(),
        )
    }
}
