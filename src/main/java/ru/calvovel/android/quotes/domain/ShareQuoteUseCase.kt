/*
 * Builds a link on a domain chosen by the current language, then shares it with the quote text.
 */
package ru.calvovel.android.quotes.domain

import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.sharemanager.api.ShareManager

internal class ShareQuoteUseCase(
    private val shareManager: ShareManager,
    private val localeHelper: LTLocaleHelper,
) {
    operator fun invoke(quoteId: String, quoteText: String) {
        // Language codes are matched exactly against the domain suffixes. For example, "pl" fills
        // %s with pl, while an unlisted code such as "en" falls back to com.
        val url = when (localeHelper.currentLanguageCode) {
            RU_DOMAIN -> QUOTE_HTTP_PATH.format(RU_DOMAIN)
            PL_DOMAIN -> QUOTE_HTTP_PATH.format(PL_DOMAIN)
            DE_DOMAIN -> QUOTE_HTTP_PATH.format(DE_DOMAIN)
            else -> QUOTE_HTTP_PATH.format(FRGN_DOMAIN)
        }
        // The message is the link, then the id, then a blank line, then the quote text.
        shareManager.shareText("$url$quoteId\n\n$quoteText")
    }

    companion object {
        const val QUOTE_HTTP_PATH = "https://www.bookstore-%s.example/pages/view_quote/?id="
        const val PL_DOMAIN = "pl"
        const val FRGN_DOMAIN = "com"
        const val RU_DOMAIN = "ru"
        const val DE_DOMAIN = "de"
    }
}
