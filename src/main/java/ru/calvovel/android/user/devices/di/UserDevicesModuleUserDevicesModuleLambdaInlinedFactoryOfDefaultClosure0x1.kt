/*
 * Creates a new GetUserDevicesUseCase on each Koin factory request and hands it the
 * UserFoundationRepository resolved from the requesting scope.
 */
package ru.calvovel.android.user.devices.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.domain.user.devices.GetUserDevicesUseCase

class UserDevicesModuleUserDevicesModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetUserDevicesUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetUserDevicesUseCase {
        // Koin throws here if no UserFoundationRepository definition is loaded, so this module
        // cannot be used on its own.
        val repository = scope.get<UserFoundationRepository>()
        return GetUserDevicesUseCase(repository)
    }
}
