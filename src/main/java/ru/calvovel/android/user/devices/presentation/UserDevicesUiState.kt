/*
 * The device screen is in one of four states: loading, load failure, no devices, or a list of
 * devices.
 */
package ru.calvovel.android.user.devices.presentation

internal sealed interface UserDevicesUiState {
    data object Loading : UserDevicesUiState
    data object Error : UserDevicesUiState
    data object Empty : UserDevicesUiState
    data class Content(
        val devices: List<UserDeviceUi>
    ) : UserDevicesUiState
}
