/*
 * Builds a flag icon and a localized language name for a book whose language differs from the
 * current content language, and returns null otherwise, so a tile shows a language badge only for
 * books in another language.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import android.content.Context
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.flags.getFlagResourceWithCorrections
import ru.calvovel.android.flags.getLanguageStringResource
import ru.calvovel.android.network.helper.ContentLanguageHelper
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.viewholder.model.ArtLanguage

class ArtLanguageMapper(
    private val context: Context,
    private val resourceProvider: ResourceProvider
) {

    fun map(bookInfo: BookInfoDomain): ArtLanguage? {
        val contentLanguage = ContentLanguageHelper.getContentLanguage()
        // The comparison ignores case, so a book tagged "RU" under content language "ru" counts as
        // the same language and gives null.
        return if (bookInfo.lang != null && !contentLanguage.equals(bookInfo.lang, true)) {
            ArtLanguage(
                flagIcon = getFlagResourceWithCorrections(context, bookInfo.lang ?: return null),
                language = resourceProvider.getString(
                    getLanguageStringResource(context, bookInfo.lang ?: return null, R.string.book_card_unknown_language)
                )
            )
        } else {
            null
        }
    }
}
