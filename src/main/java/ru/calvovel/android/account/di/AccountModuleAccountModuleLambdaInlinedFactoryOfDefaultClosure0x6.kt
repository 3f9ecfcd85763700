package ru.calvovel.android.account.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.SyncGalvenorUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.push.common.GalvenorRepository

/**
 * New per lookup; resolves GalvenorRepository and GetUserUseCase, both of which must be bound
 * elsewhere.
 */
class AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> SyncGalvenorUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): SyncGalvenorUseCase =
        SyncGalvenorUseCase(
            scope.get<GalvenorRepository>(),
            scope.get<GetUserUseCase>()
        )
}
