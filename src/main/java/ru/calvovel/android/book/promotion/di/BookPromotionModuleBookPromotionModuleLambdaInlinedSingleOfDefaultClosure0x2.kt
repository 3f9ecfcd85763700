/*
 * Creates the BookPromotionsRepositoryImpl singleton from the PurchaseApi in the Koin scope. The
 * module binds it to BookPromotionsRepository, so code that resolves the interface receives this
 * instance.
 */
package ru.calvovel.android.book.promotion.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.promotion.data.repository.BookPromotionsRepositoryImpl
import ru.calvovel.android.network.foundation.api.PurchaseApi

class BookPromotionModuleBookPromotionModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, BookPromotionsRepositoryImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BookPromotionsRepositoryImpl {
        return BookPromotionsRepositoryImpl(
            scope.get<PurchaseApi>()
        )
    }
}
