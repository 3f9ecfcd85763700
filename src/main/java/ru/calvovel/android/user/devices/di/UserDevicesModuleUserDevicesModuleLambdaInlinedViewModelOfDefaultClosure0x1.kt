/*
 * Assembles UserDevicesViewModel from five Koin lookups: the two use cases and the mapper come
 * from this module's factories, while the dispatcher and snackbar providers must come from other
 * loaded modules.
 */
package ru.calvovel.android.user.devices.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.user.devices.DeleteUserDeviceUseCase
import ru.calvovel.android.account.domain.user.devices.GetUserDevicesUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.user.devices.presentation.UserDevicesViewModel
import ru.calvovel.android.user.devices.presentation.mapper.UserDevicesUiMapper

class UserDevicesModuleUserDevicesModuleLambdaInlinedViewModelOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> UserDevicesViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): UserDevicesViewModel {
        // The two use cases and the mapper are factory definitions, so each view model built here
        // gets its own fresh instances.
        val getUserDevicesUseCase = scope.get<GetUserDevicesUseCase>()
        val deleteUserDeviceUseCase = scope.get<DeleteUserDeviceUseCase>()
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        val mapper = scope.get<UserDevicesUiMapper>()
        val snackbarProvider = scope.get<SnackbarDependencyProvider>()
        // Arguments are passed by position, so their order must match UserDevicesViewModel's
        // constructor parameters.
        return UserDevicesViewModel(
            getUserDevicesUseCase,
            deleteUserDeviceUseCase,
            dispatcherProvider,
            mapper,
            snackbarProvider,
        )
    }
}
