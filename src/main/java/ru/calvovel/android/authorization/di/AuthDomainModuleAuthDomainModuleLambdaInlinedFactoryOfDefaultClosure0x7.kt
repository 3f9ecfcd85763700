/*
 * Builds a SendMergeUserUseCase around the AuthRepository found in the given Koin scope; the
 * ParametersHolder is unused.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.auth.SendMergeUserUseCase

internal class AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x7 : (Scope, ParametersHolder) -> SendMergeUserUseCase {
    override fun invoke(scope: Scope, ph: ParametersHolder): SendMergeUserUseCase {
        // The repository is whatever the scope's AuthRepository definition returns for this
        // lookup.
        return SendMergeUserUseCase(
            authRepository = scope.get<AuthRepository>()
        )
    }
}
