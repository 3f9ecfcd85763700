/*
 * Builds the format badge for books that are still in progress. It asks BookTypeMapper to classify
 * the book from the book itself, its alternative versions and its sync flag. For the six draft
 * types it picks a matching icon and string resources, and it throws IllegalStateException for
 * every other type. Callers must already know the book is a draft. Because the `when` is returned
 * as a value, it must cover every BookType, so adding a new value to the enum forces a decision
 * here before the code compiles.
 */
package ru.calvovel.android.bookinfo.foundation

import ru.calvovel.android.bookinfo.R
import ru.calvovel.android.bookinfo.domain.mapper.BookTypeMapper
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel

/**
 * Holds no state except the injected BookTypeMapper, so one instance can be reused across calls.
 */
class DraftTypeToUiModelMapper(private val bookTypeMapper: BookTypeMapper) {
    /**
     * The result depends only on the BookType returned for the book; for example, a book
     * classified as AUDIO_DRAFT gets the audio icon, the book_card_audio label inside and the
     * in-progress status outside.
     */
    fun map(book: BookInfoDomain): BookTypeUiModel {
        val isSynchronizedWithAnotherBookType = book.isSynchronizedWithAnotherBookType
        val alternativeVersions = book.alternativeVersions
        // The book's own properties are passed separately, but all classification rules live in
        // BookTypeMapper, so changing which books count as drafts means changing that mapper, not
        // this one.
        val bookType = bookTypeMapper.map(book, alternativeVersions, isSynchronizedWithAnotherBookType)
        return when (bookType) {
            // Released, non-draft formats fail at once instead of falling back to a default badge,
            // so passing a finished book crashes at this call.
            BookType.TEXT -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.PDF -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUTOREADER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.PODCAST -> throw IllegalStateException("this mapper is meant only for draft types")
            // A single-format draft uses the two-text variant: the format name inside the badge
            // and the in-progress status beside it.
            BookType.TEXT_DRAFT ->
                BookTypeUiModel.IconWithInnerAndOuterText(
                    icon = R.drawable.ic_text_format,
                    innerText = ru.calvovel.android.strings.R.string.book_card_text,
                    outerText = ru.calvovel.android.strings.R.string.follows_in_progress_status,
                )

            BookType.AUDIO_DRAFT ->
                BookTypeUiModel.IconWithInnerAndOuterText(
                    icon = R.drawable.ic_audio_format,
                    innerText = ru.calvovel.android.strings.R.string.book_card_audio,
                    outerText = ru.calvovel.android.strings.R.string.follows_in_progress_status,
                )

            // Linked and synced text-first drafts share one icon and show only the status text, so
            // the badge does not tell the two apart.
            BookType.TEXT_LINKED_AUDIO_DRAFT,
            BookType.TEXT_SYNCED_AUDIO_DRAFT ->
                BookTypeUiModel.IconWithOuterText(
                    icon = R.drawable.ic_text_to_audio_linked_format_v2,
                    text = ru.calvovel.android.strings.R.string.follows_in_progress_status,
                )

            // Audio-first drafts follow the same rule: linked and synced variants look identical
            // here.
            BookType.AUDIO_SYNCED_TEXT_DRAFT,
            BookType.AUDIO_LINKED_TEXT_DRAFT ->
                BookTypeUiModel.IconWithOuterText(
                    icon = R.drawable.ic_audio_to_text_linked_format_v2,
                    text = ru.calvovel.android.strings.R.string.follows_in_progress_status,
                )

            // Preorder, sync, linked, webtoon, serial and autoreader types also throw, including
            // the linked and synced preorder combinations whose names resemble the accepted draft
            // types.
            BookType.TEXT_PREORDER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.TEXT_SYNC -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.TEXT_LINKED_AUDIO -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_PREORDER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_SYNC -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_LINKED_TEXT -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.PDF_PREORDER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.WEBTOON -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.WEBTOON_CHAPTER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_SERIAL -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.TEXT_LINKED_AUDIO_PREORDER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.TEXT_SYNCED_AUDIO_PREORDER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_LINKED_TEXT_PREORDER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_LINKED_TEXT_AUTOREADER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_SYNCED_TEXT_PREORDER -> throw IllegalStateException("this mapper is meant only for draft types")
            BookType.AUDIO_SYNCED_TEXT_AUTOREADER -> throw IllegalStateException("this mapper is meant only for draft types")
        }
    }
}
