/*
 * Holds the device-list screen state as a StateFlow and drives it from two use cases. Loading runs
 * in init and again on retry: it posts Loading, then Error on a Left result, or maps a Right
 * result to Empty or Content. Deleting a device runs separately. A Left shows a snackbar, while a
 * Right removes that id from the current Content list without reloading. Both run on the io
 * dispatcher in viewModelScope, so they end when the ViewModel is cleared.
 */
package ru.calvovel.android.user.devices.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.user.devices.DeleteUserDeviceUseCase
import ru.calvovel.android.account.domain.user.devices.GetUserDevicesUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.devices.presentation.mapper.UserDevicesUiMapper

class UserDevicesViewModel(
    private val getUserDevicesUseCase: GetUserDevicesUseCase,
    private val deleteUserDeviceUseCase: DeleteUserDeviceUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val mapper: UserDevicesUiMapper,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
) : ViewModel() {

    private val uiStateFlow: MutableStateFlow<UserDevicesUiState> =
        MutableStateFlow(UserDevicesUiState.Loading)

    /**
     * The screen gets this read-only view, and only this class emits into uiStateFlow.
     */
    internal val uiState: StateFlow<UserDevicesUiState> = uiStateFlow

    init {
        loadDevices()
    }

    private fun loadDevices() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Loading is emitted again so that a retry from Error shows Loading before the new
            // result arrives.
            uiStateFlow.emit(UserDevicesUiState.Loading)
            when (val result = getUserDevicesUseCase()) {
                is Either.Left -> uiStateFlow.emit(UserDevicesUiState.Error)
                is Either.Right -> {
                    val devicesUi = mapper.invoke(result.value)
                    val newState = if (devicesUi.isEmpty()) {
                        UserDevicesUiState.Empty
                    } else {
                        UserDevicesUiState.Content(devicesUi)
                    }
                    uiStateFlow.emit(newState)
                }
            }
        }
    }

    fun onDeleteDeviceClicked(deviceId: String) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            when (deleteUserDeviceUseCase(deviceId)) {
                is Either.Left -> snackbarDependencyProvider.showMessage(R.string.error_something_went_wrong_try_again)
                is Either.Right -> uiStateFlow.update { currentState ->
                    if (currentState !is UserDevicesUiState.Content) return@update currentState
                    // Drops every entry with this id, e.g. deleting "b" from [a, b] leaves [a],
                    // and an unknown id changes nothing.
                    val updatedDevices = currentState.devices.filterNot { it.id == deviceId }
                    // Removing the last device switches to Empty, matching what loadDevices shows
                    // for an empty list.
                    if (updatedDevices.isEmpty()) {
                        UserDevicesUiState.Empty
                    } else {
                        currentState.copy(devices = updatedDevices)
                    }
                }
            }
        }
    }

    fun onRetryClicked() {
        loadDevices()
    }
}
