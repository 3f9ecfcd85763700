/*
 * Implements Function2 over Scope and ParametersHolder, the shape of a Koin definition; each call
 * resolves one dependency and returns a fresh UploadUserBookFileUseCase.
 */
package ru.calvovel.android.userlocalbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileUseCase

class UserLocalBookModuleUserLocalBookModuleLambdaInlinedFactoryOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = UploadUserBookFileUseCase(scope.get())
}
