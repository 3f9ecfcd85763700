/*
 * Resolves localized text for the current language and falls back to the "en" entry, reporting a
 * non-fatal when that fallback is used.
 */
package ru.calvovel.android.softhardupdate.data

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTLocaleHelper

class LocalizedTextMapper(
    private val localeHelper: LTLocaleHelper,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
) {
    /**
     * Yields the current-language text, otherwise the "en" text; a map with neither key gives Left
     * InvalidLocalizedText, e.g. language "de" with only "fr".
     */
    fun map(dto: LocalizedTextDto): Either<SoftHardUpdateFailureDomain, String> {
        val currentLanguageCode = localeHelper.currentLanguageCode
        val currentLocaleValue = dto.values.entries
            .firstOrNull { it.key == currentLanguageCode }
            ?.value

        // Keys match exactly, so "en-US" would not match an "en" entry.
        if (currentLocaleValue != null) return Either.Right(currentLocaleValue)

        val languageCode = localeHelper.currentLanguageCode
        val fallbackLocaleValue = dto.values.entries.firstOrNull { it.key == FALLBACK_LOCALE_CODE }?.value
        return if (fallbackLocaleValue != null) {
            // The fallback still succeeds, but the missing translation is reported.
            sendNonFatalUseCase(
                NonFatal.InvalidSoftHardUpdateConfig(
                    SoftHardUpdateFailureDomain.UseFallbackLocale(languageCode!!)
                )
            )
            Either.Right(fallbackLocaleValue)
        } else {
            Either.Left(SoftHardUpdateFailureDomain.InvalidLocalizedText(languageCode!!))
        }
    }

    private companion object {
        private const val FALLBACK_LOCALE_CODE = "en"
    }
}
