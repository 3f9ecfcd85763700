/*
 * Each invoke creates a new DeleteAllUserLocalBookUseCase, passing it whatever the scope resolves
 * for its constructor type; the parameters holder is unused.
 */
package ru.calvovel.android.userlocalbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.userlocalbook.domain.DeleteAllUserLocalBookUseCase

class UserLocalBookModuleUserLocalBookModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = DeleteAllUserLocalBookUseCase(scope.get())
}
