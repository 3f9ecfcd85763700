/*
 * Builds the AuthRepositoryImpl singleton for authDataModule, taking the auth API and sid holder
 * from the Koin scope it runs in.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.data.AuthRepositoryImpl
import ru.calvovel.android.authorization.data.AuthSidHolder
import ru.calvovel.android.network.foundation.api.AuthApi

class AuthDataModuleAuthDataModuleLambdaInlinedSingleOfClosure0x1 :
    Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
    /**
     * The parameters holder is ignored, and a missing binding makes scope.get throw before the
     * constructor runs.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AuthRepositoryImpl =
        AuthRepositoryImpl(
            authApi = scope.get<AuthApi>(),
            authSidHolder = scope.get<AuthSidHolder>()
        )
}
