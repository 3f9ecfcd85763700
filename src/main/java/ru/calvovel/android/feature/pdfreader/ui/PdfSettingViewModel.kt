/*
 * Keeps the PDF reader's display settings in a state flow, seeds them from a local default and
 * reloads the remote copy whenever sync turns on. Edits from the settings screen replace the whole
 * state and are posted as JSON at once. Brightness changes go to preferences and are posted after
 * a debounce that cancels the previous pending send. Both directions pass through converters that
 * map animationType 1 to vertical animation and turn gesture brightness off on e-ink devices.
 * Nothing is posted while the settings have sync off.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.usecase.GetPdfSettingsUseCase
import ru.calvovel.android.account.domain.usecase.SaveUserSettingsUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.feature.pdfreader.navigator.PdfReaderNavigator
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

class PdfSettingViewModel(
    private val logger: Logger,
    private val getUserSettingsUseCase: GetPdfSettingsUseCase,
    private val saveUserSettingsUseCase: SaveUserSettingsUseCase,
    private val preferences: LTPreferences,
    private val pdfReaderNavigator: PdfReaderNavigator,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    abTestEnabledUseCase: AbTestEnabledUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) : ViewModel() {

    /**
     * Pending debounced brightness send; each brightness change cancels it and replaces it.
     */
    private var settingJob: Job? = null

    internal val settingState = MutableStateFlow(PdfSetting())

    init {
        // The local default is set before the collector starts, so if it already has sync on, the
        // remote settings load straight away.
        settingState.value = ReaderPdfStyle.init(abTestEnabledUseCase(ABTest.BrightnessOff)).toPdfSetting()
        loadPdfReaderSettings()
    }

    fun isEink() = appConfigurationProvider.isEink

    val setting = settingState.asStateFlow()

    private fun loadPdfReaderSettings() {
        // After filtering, the chain emits only when sync changes from off to on. For example,
        // off→on fetches, on→off emits nothing, and off→on again fetches again. collectLatest
        // cancels a fetch that is still running.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Reload the remote settings each time synchronization gets enabled
            settingState
                .map { it.isSyncSettings }
                .distinctUntilChanged()
                .filter { it }
                .collectLatest {
                    // On success the remote style replaces every field except isSyncSettings,
                    // which keeps its current local value. On failure only a log line is written
                    // and the state stays as it was.
                    getUserSettingsUseCase().fold(
                        ifLeft = { failure ->
                            if (failure is NetworkFailure.HttpFailure) {
                                logger.d("Error while loading reader settings: ${failure.code} with message: ${failure.message}")
                            } else {
                                logger.d("Error while loading reader settings: ${failure.exception}")
                            }
                        },
                        ifRight = { style ->
                            settingState.value = style.copy(
                                isSyncSettings = settingState.value.isSyncSettings,
                            ).toPdfSetting()
                        }
                    )
                }
        }
    }

    internal fun saveSettings(settings: ReaderPdfStyle) {
        // With sync off the settings stay local; brightness still reaches preferences through
        // updateBrightness.
        if (!settings.isSyncSettings) return
        val jsonSettings = Gson().toJson(settings)
        viewModelScope.launch {
            // Send failures are only logged. The state is not rolled back and the send is not
            // retried.
            val error: (NetworkFailure) -> Unit = {
                if (it is NetworkFailure.HttpFailure) {
                    logger.d("Error while posting reader settings: ${it.code} with message: ${it.message}")
                } else {
                    logger.d("Error while posting reader settings: ${it.exception}")
                }
            }

            saveUserSettingsUseCase(jsonSettings, UserSettingsRepository.Type.Pdf)
                .fold(
                    ifLeft = error,
                    ifRight = { }
                )
        }
    }

    /**
     * On e-ink, brightnessByGesture always comes out false, whatever the incoming style says.
     */
    private fun ReaderPdfStyle.toPdfSetting(): PdfSetting {
        return PdfSetting(
            brightness = brightness,
            brightnessByGesture = brightnessByGesture && !isEink(),
            isInverseTap = isInverseTap,
            isSyncSettings = isSyncSettings,
            showStatusBar = showStatusBar,
            // animation type 1 is the vertical one
            isVerticalAnimation = animationType == 1,
        )
    }

    /**
     * The e-ink mask is also applied in this direction, so an e-ink device never sends or opens
     * the screen with gesture brightness on.
     */
    internal fun PdfSetting.toReaderPdfStyle(): ReaderPdfStyle {
        return ReaderPdfStyle(
            brightness = brightness,
            brightnessByGesture = brightnessByGesture && !isEink(),
            isInverseTap = isInverseTap,
            isSyncSettings = isSyncSettings,
            showStatusBar = showStatusBar,
            animationType = if (isVerticalAnimation) 1 else 0,
        )
    }

    override fun onCleared() {
        preferences.putBoolean("ru.calvovel.android.SHOULD_SHOW_UX_FEEDBACK_AFTER_CLOSE_READER", true)
        super.onCleared()
    }

    fun openPdfSetting() {
        pdfReaderNavigator.openSetting(settingState.value.toReaderPdfStyle())
    }

    fun updateBrightness(brightness: Int) {
        // On e-ink the call is ignored: state, preferences and server all stay unchanged.
        if (appConfigurationProvider.isEink) return
        settingState.update { it.copy(brightness = brightness) }
        preferences.putInt("ru.calvovel.android.reader.entities.PdfReaderStyle.Brightness", brightness)
        // The new coroutine cancels and joins the previous one, then waits. For example, three
        // changes 100 ms apart produce one send, about 500 ms after the last change. That send
        // reads settingState when it fires, so it carries the newest state.
        val previousJob = settingJob
        settingJob = viewModelScope.launch(coroutineDispatcherProvider.io()) {
            previousJob?.cancelAndJoin()
            delay(DELAY_BEFORE_SEND_SETTING)
            saveSettings(settingState.value.toReaderPdfStyle())
        }
    }

    fun updatePdfSettings(newSettings: ReaderPdfStyle?) {
        // A null argument does nothing. Otherwise the state is replaced and saved at once, without
        // the brightness debounce.
        newSettings?.let { settings ->
            val style = settings.copy(brightnessByGesture = settings.brightnessByGesture && !isEink())
            settingState.value = style.toPdfSetting()
            saveSettings(style)
        }
    }

    private companion object {
        /**
         * Debounce time, in milliseconds, before brightness changes are posted.
         */
        const val DELAY_BEFORE_SEND_SETTING = 500L
    }
}
