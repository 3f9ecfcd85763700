/*
 * Each call reads the current language code from the supplied function and reports it to
 * analytics.
 */
package ru.calvovel.android.userproperty

class TrackAppLanguageUseCase(
    private val userAnalytics: UserAnalytics,
    private val getLanguageCode: () -> String,
) {
    operator fun invoke() {
        val languageCode = getLanguageCode()
        userAnalytics.trackAppLanguage(languageCode)
    }
}
