/*
 * Supplies Koin's factory definition for GetBookByBelverexCollectionUseCase, taking its collection
 * manager, repository and logger from the scope.
 */
package ru.calvovel.android.get.book.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.usecase.GetBookByBelverexCollectionUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.CollectionManager

class ModuleGetBookModuleLambdaInlinedFactoryOfDefaultClosure0x4 : (Scope, ParametersHolder) -> GetBookByBelverexCollectionUseCase {
    /**
     * This module defines neither CollectionManager nor Logger, so the same container must
     * register them elsewhere, or get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBookByBelverexCollectionUseCase =
        GetBookByBelverexCollectionUseCase(
            collectionManager = scope.get<CollectionManager>(),
            requestBookRepository = scope.get<RequestBookRepository>(),
            logger = scope.get<Logger>()
        )
}
