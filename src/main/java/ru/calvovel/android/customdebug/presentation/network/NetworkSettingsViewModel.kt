/*
 * Backs a debug screen for network settings. It holds one state flow of toggles and staging
 * addresses, and a shared flow of one-off toast events. Each public method launches its own
 * coroutine on the IO dispatcher, calls the matching use case and patches one field of the state.
 * updateState instead reloads every field from the settings scenario and replaces the whole state,
 * so it is what syncs the screen with stored values. Because each call launches separately, calls
 * made close together can finish in any order.
 */
package ru.calvovel.android.customdebug.presentation.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetAnalyticsProdModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.customdebug.domain.usecase.debugmode.SetDebugSslModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.SetResolveDnsErrorUseCase
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetNetworkSettingsScenario
import ru.calvovel.android.customdebug.domain.usecase.staging.SetCatalitStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingSettingsUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.GetLongTimeoutUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.SetLongTimeoutUseCase

/**
 * Use cases come in through the constructor. The dispatcher provider is only read once to pick the
 * IO dispatcher and is not kept as a property.
 */
class NetworkSettingsViewModel(
    private val getNetworkSettingsScenario: GetNetworkSettingsScenario,
    private val setDebugSslModeUseCase: SetDebugSslModeUseCase,
    private val getLongTimeoutUseCase: GetLongTimeoutUseCase,
    private val setLongTimeoutUseCase: SetLongTimeoutUseCase,
    private val setAnalyticsProdModeUseCase: SetAnalyticsProdModeUseCase,
    private val setStagingSettingsUseCase: SetStagingSettingsUseCase,
    private val setStagingServerAddressUseCase: SetStagingServerAddressUseCase,
    private val setCatalitStagingServerAddressUseCase: SetCatalitStagingServerAddressUseCase,
    private val setTestTimeOutSendReadReportUseCase: SetTestTimeOutSendReadReportUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val setResolveDnsErrorUseCase: SetResolveDnsErrorUseCase,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
) : ViewModel() {
    private val ioDispatcher = coroutineDispatcherProvider.io()

    /**
     * Holds placeholder values, all toggles off and no staging addresses, until updateState loads
     * the stored settings.
     */
    private val mutableUiState: MutableStateFlow<NetworkSettingsState> =
        MutableStateFlow(
            NetworkSettingsState(
                isResolveDnsErrorEnabled = false,
                isDebugSslModeEnabled = false,
                isLongTimeoutEnabled = false,
                isAnalyticsProdModeEnabled = false,
                stagingServerHost = null,
                fullStagingFoundationServerAddress = null,
                fullStagingCatalitServerAddress = null,
                isStagingServerEnabled = false,
                isTestTimeOutSendReadReportEnabled = false,
            ),
        )

    /**
     * Has no replay and no buffer. An event emitted while nothing collects is dropped, and with
     * collectors present emit suspends until they have received it.
     */
    private val mutableEvents: MutableSharedFlow<NetworkSettingsEvent> = MutableSharedFlow()

    /**
     * Callers get read-only views, so every change to state and events goes through this class's
     * methods.
     */
    val uiState: Flow<NetworkSettingsState> = mutableUiState.asStateFlow()
    val events: Flow<NetworkSettingsEvent> = mutableEvents.asSharedFlow()

    fun applyStagingServer(address: String?) {
        // Null, empty or whitespace-only input returns before any coroutine starts, so nothing is
        // stored and no toast is shown.
        if (address.isNullOrBlank()) {
            return
        }
        viewModelScope.launch(ioDispatcher) {
            val fullCatalitAddress = address?.let {
                if (it == "") {
                    ""
                } else {
                    StringBuilder("https://").apply {
                        append(it.trim())
                        if (it.trim() != "") {
                            append(".stage.litres.io")
                        }
                    }.toString()
                }
            }
            val fullFoundationAddress = address?.let {
                if (it == "") {
                    ""
                } else {
                    StringBuilder("https://api.").apply {
                        append(it.trim())
                        if (it.trim() != "") {
                            append(".stage.litres.io")
                        }
                    }.toString()
                }
            }
            // Both full addresses are stored before the state changes and the toast is emitted, so
            // the toast only appears after both writes have returned.
            setStagingServerAddressUseCase(fullFoundationAddress)
            setCatalitStagingServerAddressUseCase(fullCatalitAddress)
            mutableUiState.update {
                it.copy(
                    stagingServerHost = address,
                    fullStagingFoundationServerAddress = fullFoundationAddress,
                    fullStagingCatalitServerAddress = fullCatalitAddress
                )
            }
            mutableEvents.emit(NetworkSettingsEvent.ToastEvent(R.string.staging_server_settings_is_applied))
        }
    }

    fun requestSidUpdate() {
        viewModelScope.launch(ioDispatcher) {
            // Waits three seconds before requesting user info. The result of the call is not used
            // or shown in the state.
            delay(3000)

            requestUserInfoUseCase("321")
        }
    }

    /**
     * Clears the foundation address to an empty string and the catalit address to null, and copies
     * those exact values into the state. The toast is the same one that applyStagingServer shows.
     */
    fun resetStagingServer() {
        viewModelScope.launch(ioDispatcher) {
            setStagingServerAddressUseCase("")
            setCatalitStagingServerAddressUseCase(null)
            mutableUiState.update {
                it.copy(
                    stagingServerHost = "",
                    fullStagingFoundationServerAddress = "",
                    fullStagingCatalitServerAddress = null
                )
            }
            mutableEvents.emit(NetworkSettingsEvent.ToastEvent(R.string.staging_server_settings_is_applied))
        }
    }

    /**
     * Here the state is patched before the use case runs, so the switch reflects the new value
     * even while it is still being saved.
     */
    fun setAnalyticsProdModeEnabled(isEnabled: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            mutableUiState.update {
                it.copy(
                    isAnalyticsProdModeEnabled = isEnabled
                )
            }
            setAnalyticsProdModeUseCase(isEnabled)
        }
    }

    /**
     * Here the state changes only after the use case returns, so if the use case throws, the
     * switch keeps its old value.
     */
    fun setDebugSslModeEnabled(isEnabled: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            setDebugSslModeUseCase(isEnabled)
            mutableUiState.update {
                it.copy(
                    isDebugSslModeEnabled = isEnabled
                )
            }
        }
    }

    fun setLongTimeoutEnabled(isEnabled: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // The stored value is read before it is overwritten, so the toast fires only on a real
            // change. For example, false to true shows the toast, while true to true does not. The
            // toast is emitted before the state is patched.
            val previousValue = getLongTimeoutUseCase()
            setLongTimeoutUseCase(isEnabled)
            if (previousValue != isEnabled) {
                mutableEvents.emit(
                    NetworkSettingsEvent.ToastEvent(
                        R.string.enable_long_timeout_debug_settings_toast_description
                    )
                )
            }
            mutableUiState.update {
                it.copy(
                    isLongTimeoutEnabled = isEnabled
                )
            }
        }
    }

    /**
     * The use case runs first and the state follows, the same order as in setDebugSslModeEnabled.
     */
    fun setResolveDnsErrorEnabled(isEnabled: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            setResolveDnsErrorUseCase(isEnabled)
            mutableUiState.update {
                it.copy(
                    isResolveDnsErrorEnabled = isEnabled
                )
            }
        }
    }

    /**
     * The state changes before the use case runs, the same order as in
     * setAnalyticsProdModeEnabled.
     */
    fun setStagingSettingsEnabled(isEnabled: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            mutableUiState.update {
                it.copy(
                    isStagingServerEnabled = isEnabled
                )
            }
            setStagingSettingsUseCase(isEnabled)
        }
    }

    /**
     * Only the use case is called here. isTestTimeOutSendReadReportEnabled in the state changes
     * only when updateState reloads it.
     */
    fun setTestTimeOutSendReadReportEnabled(isEnabled: Boolean, timeOut: Long?) {
        viewModelScope.launch(ioDispatcher) {
            setTestTimeOutSendReadReportUseCase(isEnabled, timeOut)
        }
    }

    fun updateState() {
        viewModelScope.launch(ioDispatcher) {
            val networkSettingsInfo = getNetworkSettingsScenario()
            mutableUiState.emit(
                NetworkSettingsState(
                    isResolveDnsErrorEnabled = networkSettingsInfo.isResolveDnsErrorEnabled,

                    isDebugSslModeEnabled = networkSettingsInfo.isDebugSslModeEnabled,
                    isLongTimeoutEnabled = networkSettingsInfo.isLongTimeoutEnabled,
                    isAnalyticsProdModeEnabled = networkSettingsInfo.isAnalyticsProdModeEnabled,
                    // host part only, without scheme, "api." prefix and staging domain
                    stagingServerHost = networkSettingsInfo.stagingServerAddress.takeIf { !it.isNullOrEmpty() }
                        ?.trim()
                        ?.removePrefix("https://")
                        ?.removePrefix("api.")
                        ?.removeSuffix(".stage.litres.io")
                        .orEmpty(),
                    isStagingServerEnabled = networkSettingsInfo.isStagingEnabled,
                    fullStagingCatalitServerAddress = networkSettingsInfo.catalitStagingServerAddress,
                    fullStagingFoundationServerAddress = networkSettingsInfo.stagingServerAddress,
                    isTestTimeOutSendReadReportEnabled = networkSettingsInfo.isTestTimeOutSendReadReportEnabled,
                )
            )
        }
    }
}
