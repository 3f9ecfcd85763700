/*
 * Koin factory definition that creates a new GetMd5FromStringUseCase on each resolution. Scope and
 * parameters are unused.
 */
package ru.calvovel.android.hashing.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase

internal class HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x3 : (Scope, ParametersHolder) -> GetMd5FromStringUseCase {
    override operator fun invoke(scope: Scope, params: ParametersHolder) = GetMd5FromStringUseCase()
}
