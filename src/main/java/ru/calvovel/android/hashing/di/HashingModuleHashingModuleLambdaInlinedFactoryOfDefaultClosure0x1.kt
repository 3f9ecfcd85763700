/*
 * Koin factory definition that ignores scope and parameters and creates a new GetMd5UseCase, which
 * has no dependencies.
 */
package ru.calvovel.android.hashing.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.hashing.domain.GetMd5UseCase

internal class HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x1 : (Scope, ParametersHolder) -> GetMd5UseCase {
    override operator fun invoke(scope: Scope, params: ParametersHolder) = GetMd5UseCase()
}
