package ru.calvovel.android.reader.settings.pdf

/**
 * Saves a boolean reader setting under the given preference key.
 */
class ReaderSettingPdfBooleanPrefKeyUseCase(
    val repository: ReaderPdfSettingRepository
) {
    /**
     * The key is passed through to the repository without a check.
     */
    operator fun invoke(key: String, value: Boolean) {
        repository.updateSettingBooleanValue(key, value)
    }
}
