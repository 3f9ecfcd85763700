/*
 * Picks the light or dark image path by the current theme and prefixes it with one fixed base
 * address.
 */
package ru.calvovel.android.managers.fixer

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.darkmode.LTDarkThemeManager

@AllOpen
class UrlSvgFixer(private val darkThemeManager: LTDarkThemeManager) {

    fun selectUrl(lightUrl: String?, darkUrl: String?): String? {
        val url = if (darkThemeManager.isModeDark) darkUrl else lightUrl

        // A null path for the active theme gives null; the other theme's path is never used as a
        // fallback.
        return url?.let {
            "https://www.ebookstore.example/pub/${it}"
        }
    }

}
