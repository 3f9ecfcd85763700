/*
 * Supplies a Koin factory with a new GetDefaultBookParamsUseCase per call; the constructor takes
 * no arguments, so the Scope and parameters go unused.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase

class BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x8 : (Scope, ParametersHolder) -> GetDefaultBookParamsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDefaultBookParamsUseCase =
        GetDefaultBookParamsUseCase()
}
