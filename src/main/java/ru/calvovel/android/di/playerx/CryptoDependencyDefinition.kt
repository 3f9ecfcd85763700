package ru.calvovel.android.di.playerx

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin factory definition that builds [CryptoDependencyImpl]; the MD5 use case comes from the scope. */
class CryptoDependencyDefinition : (Scope, ParametersHolder) -> CryptoDependencyImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): CryptoDependencyImpl = CryptoDependencyImpl(scope.get())
}
