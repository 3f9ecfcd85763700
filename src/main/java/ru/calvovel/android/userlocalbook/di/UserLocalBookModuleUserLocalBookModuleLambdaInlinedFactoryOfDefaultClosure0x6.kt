/*
 * Definition-shaped function returning a new GetResultWorkUploadBookFileUseCase per call; its one
 * dependency comes from scope.get(), so the call fails if the scope cannot resolve it.
 */
package ru.calvovel.android.userlocalbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.userlocalbook.domain.GetResultWorkUploadBookFileUseCase

class UserLocalBookModuleUserLocalBookModuleLambdaInlinedFactoryOfDefaultClosure0x6 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return GetResultWorkUploadBookFileUseCase(scope.get())
    }
}
