/*
 * Supplies ClearUserAuthCredentialsUseCase to clearDataModule, wiring it to the
 * UserCredentialsRepository found in the scope.
 */
package ru.calvovel.android.cleardata.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.credentials.ClearUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.credentials.UserCredentialsRepository

class ClearDataModuleClearDataModuleLambdaInlinedFactoryOfDefaultClosure0x11 : Function2<Scope, ParametersHolder,
        ClearUserAuthCredentialsUseCase> {
    /**
     * The repository is looked up each time this factory runs, and the lookup throws if no
     * UserCredentialsRepository is defined.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ClearUserAuthCredentialsUseCase = ClearUserAuthCredentialsUseCase(
        userCredentialsRepository = scope.get<UserCredentialsRepository>(
            qualifier = null,
            parameters = null,
        ),
    )
}
