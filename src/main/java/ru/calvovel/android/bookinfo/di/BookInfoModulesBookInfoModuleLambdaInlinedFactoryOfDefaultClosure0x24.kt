/*
 * Koin definition that builds a SubscribeToBookRatingChangedEventUseCase around the
 * BookRatingRepository resolved from the scope, ignoring any call-site parameters.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.repository.BookRatingRepository
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x24 :
    Function2<Scope, ParametersHolder, SubscribeToBookRatingChangedEventUseCase> {

    /**
     * A new use case is constructed on every invoke call.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SubscribeToBookRatingChangedEventUseCase =
        SubscribeToBookRatingChangedEventUseCase(p1.get<BookRatingRepository>())
}
