/*
 * Koin factory definition for GetMd5WithTimestampUseCase. Its two scope.get() calls resolve a
 * TimeUtils and a GetMd5UseCase, by constructor parameter type.
 */
package ru.calvovel.android.hashing.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.hashing.domain.GetMd5WithTimestampUseCase

internal class HashingModuleHashingModuleLambdaInlinedFactoryOfDefaultClosure0x2 : (Scope, ParametersHolder) -> GetMd5WithTimestampUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetMd5WithTimestampUseCase(
        scope.get(),
        scope.get(),
    )
}
