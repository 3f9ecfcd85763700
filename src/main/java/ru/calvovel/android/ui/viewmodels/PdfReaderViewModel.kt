/*
 * Loads and saves the user's PDF reader style through account use cases, and exposes the loaded
 * style as read-only LiveData. updatePdfReaderSettings fetches the style in viewModelScope and
 * posts it on success. saveUserSettings sends a settings string tagged with the Pdf settings type.
 * Both methods only log failures: an HttpFailure is logged with its code and message, and any
 * other failure with its exception.
 */
package ru.calvovel.android.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.GetPdfSettingsUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.domain.SaveUserSettingsUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.models.reader.ReaderPdfStyle

class PdfReaderViewModel(
    private val logger: Logger,
    private val getUserSettingsUseCase: GetPdfSettingsUseCase,
    private val saveUserSettingsUseCase: SaveUserSettingsUseCase,
    private val preferences: LTPreferences
    ) : ViewModel() {

    /**
     * Only updatePdfReaderSettings writes to this field. Observers get it through the read-only
     * LiveData views below.
     */
    private val readerPdfStyleMutable = MutableLiveData<ReaderPdfStyle>()
    private val readerPdfStyleData: LiveData<ReaderPdfStyle> = readerPdfStyleMutable

    val readerPdfStyle: LiveData<ReaderPdfStyle> get() = readerPdfStyleData

    /**
     * Raises the preference flag before super.onCleared every time this ViewModel is cleared,
     * whether or not settings were ever loaded or saved.
     */
    override fun onCleared() {
        preferences.putBoolean("ru.calvovel.android.SHOULD_SHOW_UX_FEEDBACK_AFTER_CLOSE_READER", true)
        super.onCleared()
    }

    fun saveUserSettings(settings: String) {
        viewModelScope.launch {
            // The Right result is discarded, so a successful save changes no state here.
            when (val result = saveUserSettingsUseCase(settings, UserSettingsRepository.Type.Pdf.value)) {
                is Either.Left -> when (result.value) {
                    is NetworkFailure.HttpFailure -> logger.d("Error while posting reader settings: ${(result.value as NetworkFailure.HttpFailure).code} with message: ${(result.value as NetworkFailure.HttpFailure).message}")
                    else -> logger.d("Error while posting reader settings: ${result.value.exception}")
                }
                is Either.Right -> result.value
            }
        }
    }

    fun updatePdfReaderSettings() {
        viewModelScope.launch {
            // No value is posted on failure. readerPdfStyle keeps its previous value, or stays
            // empty if nothing has loaded yet.
            when (val result = getUserSettingsUseCase()) {
                is Either.Left -> when (result.value) {
                    is NetworkFailure.HttpFailure -> logger.d("Error while loading reader settings: ${(result.value as NetworkFailure.HttpFailure).code} with message: ${(result.value as NetworkFailure.HttpFailure).message}")
                    else -> logger.d("Error while loading reader settings: ${result.value.exception}")
                }
                is Either.Right -> {
                    // postValue can be called from any thread and hands the value to the main
                    // thread. If two values are posted before that happens, observers receive only
                    // the latest one.
                    readerPdfStyleMutable.postValue(result.value)
                }
            }
        }
    }
}
