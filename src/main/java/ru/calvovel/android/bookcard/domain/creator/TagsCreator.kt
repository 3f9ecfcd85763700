/*
 * Builds a single genres-and-tags adapter item for a detailed book, or nothing when both its tags
 * and genres are null or empty. Titles are capitalized with the current app locale. A null side
 * becomes an empty list, so a book with only genres still yields the item, with no tags.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.extensions.capitalizeString
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.strings.R
import ru.calvovel.android.tags.GenreAndTagsItem

class TagsCreator {

    fun create(book: DetailedBookDomain): List<GenreAndTagsItem> {
        val shouldShow = !book.tags.isNullOrEmpty() || !book.genresList.isNullOrEmpty()
        if (!shouldShow) return emptyList()

        val locale = LTLocaleHelper.getInstance().currentLocale
        val tags = book.tags?.map {
            TagModel(it.id, it.title.capitalizeString(locale))
        }.orEmpty()
        val genres = book.genresList?.map {
            GenreModel(it.id, it.title.capitalizeString(locale))
        }.orEmpty()
        val genresAndTagsItem = GenreAndTagsItem(
            titleResId = R.string.genres_and_tags_title,
            genres = genres,
            tags = tags,
        )
        return listOf(genresAndTagsItem)
    }
}
