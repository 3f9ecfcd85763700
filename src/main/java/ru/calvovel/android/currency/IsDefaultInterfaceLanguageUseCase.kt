package ru.calvovel.android.currency

class IsDefaultInterfaceLanguageUseCase(
    private val localeHelper: LTLocaleHelper
) {
    /**
     * @return `true` if the current language code is equal to the default one.
     * Otherwise `false` will be returned.
     */
    operator fun invoke(): Boolean = localeHelper.currentLanguageCode == DEFAULT_APP_LANGUAGE_CODE

    /**
     * Comparison is exact and case-sensitive against this code.
     */
    private companion object {
        const val DEFAULT_APP_LANGUAGE_CODE = "ru"
    }
}
