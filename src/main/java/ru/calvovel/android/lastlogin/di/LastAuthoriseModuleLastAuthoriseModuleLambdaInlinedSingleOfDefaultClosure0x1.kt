package ru.calvovel.android.lastlogin.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.lastlogin.data.LastAuthoriseTypeRepositoryImpl

/**
 * Koin single for LastAuthoriseTypeRepositoryImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
internal class LastAuthoriseModuleLastAuthoriseModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> LastAuthoriseTypeRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): LastAuthoriseTypeRepositoryImpl =
        LastAuthoriseTypeRepositoryImpl(scope.get(), scope.get())
}
