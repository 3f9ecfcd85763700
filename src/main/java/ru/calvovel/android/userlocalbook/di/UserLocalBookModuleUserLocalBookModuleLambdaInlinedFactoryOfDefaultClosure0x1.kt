/*
 * Koin-style definition function that ignores its parameters and builds a new
 * GetUserUploadArtsUseCase from a dependency resolved out of the given scope.
 */
package ru.calvovel.android.userlocalbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.userlocalbook.domain.GetUserUploadArtsUseCase

class UserLocalBookModuleUserLocalBookModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = GetUserUploadArtsUseCase(scope.get())
}
