/*
 * Koin definition that produces an UpdateBookReviewEventUseCase from the scope's
 * BookReviewRepository.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.repository.BookReviewRepository
import ru.calvovel.android.bookinfo.domain.usecase.UpdateBookReviewEventUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x26 :
    Function2<Scope, ParametersHolder, UpdateBookReviewEventUseCase> {

    /**
     * If no BookReviewRepository definition is visible to the scope, get throws before the
     * constructor runs, so no use case is ever created without its repository.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UpdateBookReviewEventUseCase =
        UpdateBookReviewEventUseCase(p1.get<BookReviewRepository>())
}
