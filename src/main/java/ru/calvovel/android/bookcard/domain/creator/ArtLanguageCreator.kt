/*
 * Produces one row with the book's language flag and name when the book's language differs,
 * ignoring case, from the app's current content language. Otherwise it returns no rows.
 */
package ru.calvovel.android.bookcard.domain.creator

import android.content.Context
import ru.calvovel.android.bookcard.presentation.ui.recycler.artlanguage.ArtLanguageItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.flags.getFlagResourceWithCorrections
import ru.calvovel.android.flags.getLanguageStringResource
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.strings.R

class ArtLanguageCreator(private val context: Context) {
    fun create(bookInfo: DetailedBookDomain): List<DelegateAdapterItem> {
        return if (!ContentLanguageHelper.getContentLanguage().equals(bookInfo.lang, ignoreCase = true)) {
            // A null lang returns no rows.
            val bookLanguageCode = bookInfo.lang ?: return emptyList()
            // RESOURCE_NOT_FOUND is passed as the default and then turned into null. When no flag
            // exists, ArtLanguageItem therefore gets null instead of -1.
            val flagDrawableRes = getFlagResourceWithCorrections(context, bookLanguageCode, defaultResource = RESOURCE_NOT_FOUND)
                .takeIf { it != RESOURCE_NOT_FOUND }
            // A language code without a known name falls back to the unknown-language string.
            val languageTitle = getLanguageStringResource(context, bookLanguageCode, R.string.book_card_unknown_language)
            listOf(
                ArtLanguageItem(
                    flagResourceId = flagDrawableRes,
                    languageNameResourceId = languageTitle,
                )
            )
        } else {
            emptyList()
        }
    }

    companion object {
        const val RESOURCE_NOT_FOUND = -1
    }
}
