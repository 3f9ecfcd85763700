/*
 * Holds the push-generation screen state in a MutableStateFlow and exposes it read-only as
 * uiState. The initial state is built once, at construction, from the device id, FCM token and
 * test push key use cases, the app store and the configured scheme domain. Each onXChange handler
 * replaces one field of the nested input through update and copy. onSendClick takes a snapshot of
 * the current input and passes it to SendPushScenario on the IO dispatcher inside viewModelScope.
 */
package ru.calvovel.android.customdebug.pushgeneration.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.di.app.getSchemeDomain
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.deeplink.DeeplinkSchemeDomain
import ru.calvovel.android.customdebug.pushgeneration.domain.model.PushGenerationParams
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetFcmTokenUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorDeviceIdUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.GetGalvenorTestPushUseCase
import ru.calvovel.android.customdebug.pushgeneration.domain.usecase.SendPushScenario

/**
 * Constructor parameters without val are used only to build the initial state and are not kept as
 * fields.
 */
class PushGenerationViewModel(
    getGalvenorDeviceIdUseCase: GetGalvenorDeviceIdUseCase,
    getFcmTokenUseCase: GetFcmTokenUseCase,
    getGalvenorTestPushUseCase: GetGalvenorTestPushUseCase,
    appConfigurationProvider: AppConfigurationProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val sendPushScenario: SendPushScenario,
) : ViewModel() {

    /**
     * The three use cases run synchronously while the ViewModel is constructed.
     * isTestPushKeyMissing is true when the key is null or empty, and isHuaweiBuild is true only
     * when appStore equals AppStore.HUAWEI.
     */
    private val mutableUiState = MutableStateFlow(
        PushGenerationUiState(
            deviceId = getGalvenorDeviceIdUseCase(),
            fcmToken = getFcmTokenUseCase(),
            isTestPushKeyMissing = getGalvenorTestPushUseCase().isNullOrEmpty(),
            isHuaweiBuild = appConfigurationProvider.appStore == AppStore.HUAWEI,
            input = PushGenerationInput(
                deepLink = appConfigurationProvider.appConfiguration.getSchemeDomain().appendDefaultValue(),
                buttonDeepLink = appConfigurationProvider.appConfiguration.getSchemeDomain().appendDefaultValue(),
            )
        )
    )

    val uiState: StateFlow<PushGenerationUiState> = mutableUiState.asStateFlow()

    fun onHeaderChange(value: String) {
        // update recomputes the lambda against the latest state if another write happens
        // concurrently, so edits to different input fields do not overwrite each other.
        mutableUiState.update { state ->
            state.copy(input = state.input.copy(header = value))
        }
    }

    fun onTextChange(value: String) {
        mutableUiState.update { state ->
            state.copy(input = state.input.copy(text = value))
        }
    }

    fun onImageUrlChange(value: String) {
        mutableUiState.update { state ->
            state.copy(input = state.input.copy(imageUrl = value))
        }
    }

    fun onButtonTextChange(value: String) {
        mutableUiState.update { state ->
            state.copy(input = state.input.copy(buttonText = value))
        }
    }

    fun onDeepLinkChange(value: String) {
        mutableUiState.update { state ->
            state.copy(input = state.input.copy(deepLink = value))
        }
    }

    fun onButtonDeepLinkChange(value: String) {
        mutableUiState.update { state ->
            state.copy(input = state.input.copy(buttonDeepLink = value))
        }
    }

    fun onSendClick() {
        // The input is read before the launch, so edits made after the click do not change what is
        // sent.
        val input = uiState.value.input
        // The send is tied to viewModelScope and is cancelled if the ViewModel is cleared. Nothing
        // from the call is written back to uiState.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            sendPushScenario(
                PushGenerationParams(
                    header = input.header,
                    text = input.text,
                    imageUrl = input.imageUrl,
                    buttonText = input.buttonText,
                    deepLink = input.deepLink,
                    buttonDeepLink = input.buttonDeepLink
                )
            )
        }
    }
}

// Builds the default book deep link for the given scheme.
private fun DeeplinkSchemeDomain.appendDefaultValue(): String = "$value://content/b/71879566"
