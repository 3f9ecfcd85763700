/*
 * Builds a ListWithExtraItemsInBetweenTilesCreator for its Koin factory, giving it the
 * GetIsColdUserUseCase resolved from the given Scope; nothing else is resolved and the
 * ParametersHolder is not read.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.usecase.GetIsColdUserUseCase
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x9 : (Scope, ParametersHolder) -> ListWithExtraItemsInBetweenTilesCreator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListWithExtraItemsInBetweenTilesCreator =
        ListWithExtraItemsInBetweenTilesCreator(
            getIsColdUserUseCase = scope.get<GetIsColdUserUseCase>(),
        )
}
