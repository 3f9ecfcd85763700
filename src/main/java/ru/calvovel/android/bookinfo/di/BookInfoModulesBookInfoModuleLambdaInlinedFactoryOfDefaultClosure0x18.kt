/*
 * Builds an IsBookMineUseCase around the MyBookListHolder resolved in the calling scope. The
 * BookManagerImpl definition asks for this use case, so each BookManager gets a new one.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.IsBookMineUseCase
import ru.calvovel.android.mybooks.MyBookListHolder

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x18 : (Scope, ParametersHolder) -> IsBookMineUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsBookMineUseCase =
        IsBookMineUseCase(
            myBookListHolder = scope.get<MyBookListHolder>(null, null)
        )
}
