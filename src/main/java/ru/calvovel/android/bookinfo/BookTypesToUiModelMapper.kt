/*
 * Turns a book's domain data into the chip model used on book cards. BookTypeMapper first reduces
 * the book, its alternative versions and its sync flag to one BookType. The when below then picks
 * the icon and label for that type. There are three shapes: OnlyIcon for linked or synced
 * text-audio pairs, IconWithInnerText for plain text and audio kinds, and IconWithOuterText for
 * webtoon, PDF, podcast and audio serial.
 */
package ru.calvovel.android.bookinfo

import ru.calvovel.android.bookinfo.domain.mapper.BookTypeMapper
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel
import ru.calvovel.android.strings.R as stringsR

class BookTypesToUiModelMapper(
    private val bookTypeMapper: BookTypeMapper
) {
    fun map(bookInfoDomain: BookInfoDomain): BookTypeUiModel {
        val isSynchronizedWithAnotherBookType = bookInfoDomain.isSynchronizedWithAnotherBookType
        val alternativeVersions = bookInfoDomain.alternativeVersions

        // The when is used as a value and has no else branch, so a new BookType value won't
        // compile until it gets a branch here.
        return when (bookTypeMapper.map(bookInfoDomain, alternativeVersions, isSynchronizedWithAnotherBookType)) {
            // Webtoons reuse the text icon and differ only in their label.
            BookType.WEBTOON,
            BookType.WEBTOON_CHAPTER ->
                BookTypeUiModel.IconWithOuterText(
                    R.drawable.ic_text_format,
                    stringsR.string.book_card_webtoon
                )

            // Both PDF and PDF preorder use the text icon with the PDF chip title.
            BookType.PDF,
            BookType.PDF_PREORDER ->
                BookTypeUiModel.IconWithOuterText(
                    R.drawable.ic_text_format,
                    stringsR.string.book_minicard_pdf_chip_title
                )

            BookType.PODCAST ->
                BookTypeUiModel.IconWithOuterText(
                    R.drawable.ic_audio_format,
                    stringsR.string.book_minicard_podcast_chip_title
                )

            // Drafts and preorders look the same as finished text books here.
            BookType.TEXT,
            BookType.TEXT_DRAFT,
            BookType.TEXT_PREORDER ->
                BookTypeUiModel.IconWithInnerText(
                    R.drawable.ic_text_format,
                    stringsR.string.book_card_text
                )

            // AUTOREADER is shown exactly like an ordinary audio book.
            BookType.AUDIO,
            BookType.AUDIO_DRAFT,
            BookType.AUDIO_PREORDER,
            BookType.AUTOREADER ->
                BookTypeUiModel.IconWithInnerText(
                    R.drawable.ic_audio_format,
                    stringsR.string.book_card_audio
                )

            BookType.AUDIO_SERIAL ->
                BookTypeUiModel.IconWithOuterText(
                    R.drawable.ic_audio_format,
                    stringsR.string.book_card_audio_serial
                )

            // Text-first pairs show only the text-to-audio icon, with no label. For example,
            // TEXT_SYNCED_AUDIO_DRAFT gives OnlyIcon(ic_text_to_audio_linked_format_v2).
            BookType.TEXT_SYNC,
            BookType.TEXT_LINKED_AUDIO,
            BookType.TEXT_LINKED_AUDIO_PREORDER,
            BookType.TEXT_LINKED_AUDIO_DRAFT,
            BookType.TEXT_SYNCED_AUDIO_PREORDER,
            BookType.TEXT_SYNCED_AUDIO_DRAFT ->
                BookTypeUiModel.OnlyIcon(R.drawable.ic_text_to_audio_linked_format_v2)

            // Audio-first pairs, including the autoreader variants, show only the audio-to-text
            // icon.
            BookType.AUDIO_SYNC,
            BookType.AUDIO_LINKED_TEXT,
            BookType.AUDIO_LINKED_TEXT_PREORDER,
            BookType.AUDIO_LINKED_TEXT_DRAFT,
            BookType.AUDIO_LINKED_TEXT_AUTOREADER,
            BookType.AUDIO_SYNCED_TEXT_PREORDER,
            BookType.AUDIO_SYNCED_TEXT_DRAFT,
            BookType.AUDIO_SYNCED_TEXT_AUTOREADER ->
                BookTypeUiModel.OnlyIcon(R.drawable.ic_audio_to_text_linked_format_v2)

        }
    }
}
