/*
 * Maps each linked-art group to the string resource id for its group name; the when has no else,
 * so adding a group forces a new branch here.
 */
package ru.calvovel.android.bookcard.ext

import androidx.annotation.StringRes
import ru.calvovel.android.core.models.domain.LinkedArtGroupDomain
import ru.calvovel.android.strings.R

@StringRes
fun LinkedArtGroupDomain.getGroupNameTextRes(): Int = when (this) {
    LinkedArtGroupDomain.TEXT_ARTS -> R.string.book_card_text_arts
    // Audio arts reuse a search header string rather than a book-card string.
    LinkedArtGroupDomain.AUDIO_ARTS -> R.string.search_header_audiobooks
    LinkedArtGroupDomain.RE_RELEASES -> R.string.book_card_rereleases
    LinkedArtGroupDomain.OTHER_TRANSLATIONS -> R.string.book_card_other_translations
    LinkedArtGroupDomain.ART_PARTS -> R.string.book_card_other_book_parts
    LinkedArtGroupDomain.COLLECTION_WITH_ART -> R.string.book_card_collection_with_art
    LinkedArtGroupDomain.SIMILAR_ARTS -> R.string.book_card_similar_books
    // -1 is not a resource id, so callers must handle UNRECOGNIZED before resolving the result as
    // text.
    LinkedArtGroupDomain.UNRECOGNIZED -> -1
}
