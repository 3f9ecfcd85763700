package ru.calvovel.android.reader.settings.pdf

/**
 * Saves a numeric reader setting under the given preference key.
 */
class ReaderSettingPdfNumberPrefKeyUseCase(
    val repository: ReaderPdfSettingRepository
) {
    /**
     * The value is saved as an Int with no range check.
     */
    operator fun invoke(key: String, value: Int) {
        repository.updateSettingNumberValue(key, value)
    }
}
