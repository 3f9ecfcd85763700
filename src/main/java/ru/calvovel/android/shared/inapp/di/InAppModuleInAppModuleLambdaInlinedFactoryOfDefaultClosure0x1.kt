package ru.calvovel.android.shared.inapp.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.inapp.domain.usecase.GetInAppDetailsUseCase

/**
 * Koin factory for GetInAppDetailsUseCase, a new instance per request: its constructor argument is
 * resolved from the scope by type.
 */
class InAppModuleInAppModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetInAppDetailsUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetInAppDetailsUseCase =
        GetInAppDetailsUseCase(scope.get())
}
