/*
 * Creates a new DeleteUserDeviceUseCase per factory request, built on the same
 * UserFoundationRepository type that the get-devices use case receives.
 */
package ru.calvovel.android.user.devices.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.domain.user.devices.DeleteUserDeviceUseCase

class UserDevicesModuleUserDevicesModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> DeleteUserDeviceUseCase {
    override fun invoke(scope: Scope, holder: ParametersHolder): DeleteUserDeviceUseCase {
        // Resolution fails at creation time, not at startup, if no definition for
        // UserFoundationRepository exists in the loaded modules.
        val repository = scope.get<UserFoundationRepository>()
        return DeleteUserDeviceUseCase(repository)
    }
}
