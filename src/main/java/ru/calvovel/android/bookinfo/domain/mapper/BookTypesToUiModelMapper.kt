/*
 * Turns a domain book info into the UI model that shows its format. First a BookTypeMapper
 * classifies the book from the domain object, its alternative versions, its sync flag and whether
 * it has a matched art. Then a when over the resulting BookType picks one BookTypeUiModel shape,
 * filled with drawable and string resource ids. The shapes differ by what they carry: an icon and
 * a name, a name only, or two icons for an alternate version. Any of them may add a secondary
 * label for preorder, draft or autoreader states.
 */
package ru.calvovel.android.bookinfo.domain.mapper

import ru.calvovel.android.bookinfo.R
import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.bookinfo.domain.model.BookTypeUiModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BookTypesToUiModelMapper(private val bookTypeMapper: BookTypeMapper) {

    /**
     * Keeps no state, so each call depends only on the given domain object and the injected type
     * mapper.
     */
    fun map(bookInfoDomain: BookInfoDomain): BookTypeUiModel {
        val isSynchronizedWithAnotherBookType = bookInfoDomain.isSynchronizedWithAnotherBookType
        val matchedArtHolder = bookInfoDomain.matchedArt
        // A missing matchedArt counts as 0, and only a strictly positive value means a match:
        // null, 0 or -5 give false, while 12 gives true.
        val hasMatchedArt = (matchedArtHolder ?: 0L) > 0L
        val alternativeVersions = bookInfoDomain.alternativeVersions

        // All four arguments come from bookInfoDomain itself. The rules for choosing the type live
        // in BookTypeMapper, not in this class.
        val bookType = bookTypeMapper.map(
            bookInfoDomain,
            alternativeVersions,
            isSynchronizedWithAnotherBookType,
            hasMatchedArt
        )
        // The when has no else branch, so it must cover every BookType. A new constant fails
        // compilation until it is given a UI model here.
        return when (bookType) {
            BookType.TEXT -> BookTypeUiModel.SingularTypeWithIconAndName(
                R.drawable.ic_text_format,
                R.string.book_card_text
            )

            // Unlike TEXT_PREORDER, the text draft puts the draft string in the name slot instead
            // of adding it as a secondary label.
            BookType.TEXT_DRAFT -> BookTypeUiModel.SingularTypeWithIconAndName(
                R.drawable.ic_text_format,
                R.string.book_minicard_draft_chip_title
            )

            BookType.TEXT_PREORDER -> BookTypeUiModel.SingularTypeWithIconAndNameAndSecondaryLabel(
                R.drawable.ic_text_format,
                R.string.book_card_text,
                R.string.book_minicard_preorder_chip_title
            )

            // Synced types pass the same drawable for both icon slots. Linked types pair an icon
            // with its transparent variant.
            BookType.TEXT_SYNC -> BookTypeUiModel.TypeWithAlternateVersion(
                R.drawable.ic_text_audio_synced_format,
                R.drawable.ic_text_audio_synced_format
            )

            BookType.TEXT_LINKED_AUDIO -> BookTypeUiModel.TypeWithAlternateVersion(
                R.drawable.ic_text_to_audio_linked_format,
                R.drawable.ic_text_to_audio_linked_format_transparent
            )

            BookType.AUDIO -> BookTypeUiModel.SingularTypeWithIconAndName(
                R.drawable.ic_audio_format,
                R.string.book_card_audio
            )

            // Unlike the text draft, the audio draft keeps the audio name and adds the draft
            // string as a secondary label.
            BookType.AUDIO_DRAFT -> BookTypeUiModel.SingularTypeWithIconAndNameAndSecondaryLabel(
                R.drawable.ic_audio_format,
                R.string.book_card_audio,
                R.string.book_minicard_draft_chip_title
            )

            BookType.AUDIO_PREORDER -> BookTypeUiModel.SingularTypeWithIconAndNameAndSecondaryLabel(
                R.drawable.ic_audio_format,
                R.string.book_card_audio,
                R.string.book_minicard_preorder_chip_title
            )

            BookType.AUDIO_SYNC -> BookTypeUiModel.TypeWithAlternateVersion(
                R.drawable.ic_audio_to_text_sync_format,
                R.drawable.ic_audio_to_text_sync_format
            )

            BookType.AUDIO_LINKED_TEXT -> BookTypeUiModel.TypeWithAlternateVersion(
                R.drawable.ic_audio_to_text_linked_format,
                R.drawable.ic_audio_to_text_linked_format_transparent
            )

            // PDF gets no icon resource, so it uses the name-only shape.
            BookType.PDF -> BookTypeUiModel.SingularTypeWithOnlyName(R.string.book_minicard_pdf_chip_title)

            // AUTOREADER looks like plain audio, with the same icon and name, and differs only by
            // its secondary label.
            BookType.AUTOREADER -> BookTypeUiModel.SingularTypeWithIconAndNameAndSecondaryLabel(
                R.drawable.ic_audio_format,
                R.string.book_card_audio,
                R.string.book_minicard_autoreader_chip_title
            )

            // Podcast reuses the audio icon but shows its own name string.
            BookType.PODCAST -> BookTypeUiModel.SingularTypeWithIconAndName(
                R.drawable.ic_audio_format,
                R.string.book_minicard_podcast_chip_title
            )

            // Webtoon and its chapter type map to one identical model, so this result cannot tell
            // them apart.
            BookType.WEBTOON, BookType.WEBTOON_CHAPTER -> BookTypeUiModel.SingularTypeWithOnlyName(
                R.string.book_card_webtoon
            )

            // Each stateful linked or synced type keeps the icon pair of its plain counterpart and
            // adds the state string as a secondary label.
            BookType.TEXT_LINKED_AUDIO_PREORDER -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_text_to_audio_linked_format,
                R.drawable.ic_text_to_audio_linked_format_transparent,
                R.string.book_minicard_preorder_chip_title
            )
            BookType.TEXT_LINKED_AUDIO_DRAFT -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_text_to_audio_linked_format,
                R.drawable.ic_text_to_audio_linked_format_transparent,
                R.string.book_minicard_draft_chip_title
            )
            BookType.TEXT_SYNCED_AUDIO_PREORDER -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_text_audio_synced_format,
                R.drawable.ic_text_audio_synced_format,
                R.string.book_minicard_preorder_chip_title
            )
            BookType.TEXT_SYNCED_AUDIO_DRAFT -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_text_audio_synced_format,
                R.drawable.ic_text_audio_synced_format,
                R.string.book_minicard_draft_chip_title
            )
            BookType.AUDIO_LINKED_TEXT_PREORDER -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_audio_to_text_linked_format,
                R.drawable.ic_audio_to_text_linked_format_transparent,
                R.string.book_minicard_preorder_chip_title
            )
            BookType.AUDIO_LINKED_TEXT_DRAFT ->  BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_audio_to_text_linked_format,
                R.drawable.ic_audio_to_text_linked_format_transparent,
                R.string.book_minicard_draft_chip_title
            )
            // Autoreader combinations exist only for the audio-led types. The text-led types here
            // have only preorder and draft states.
            BookType.AUDIO_LINKED_TEXT_AUTOREADER ->  BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_audio_to_text_linked_format,
                R.drawable.ic_audio_to_text_linked_format_transparent,
                R.string.book_minicard_autoreader_chip_title
            )
            BookType.AUDIO_SYNCED_TEXT_PREORDER -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_audio_to_text_sync_format,
                R.drawable.ic_audio_to_text_sync_format,
                R.string.book_minicard_preorder_chip_title
            )
            BookType.AUDIO_SYNCED_TEXT_DRAFT -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_audio_to_text_sync_format,
                R.drawable.ic_audio_to_text_sync_format,
                R.string.book_minicard_draft_chip_title
            )
            BookType.AUDIO_SYNCED_TEXT_AUTOREADER -> BookTypeUiModel.TypeWithAlternateVersionAndSecondaryLabel(
                R.drawable.ic_audio_to_text_sync_format,
                R.drawable.ic_audio_to_text_sync_format,
                R.string.book_minicard_autoreader_chip_title
            )

            // PDF preorder keeps the name-only PDF shape and adds the preorder string as a
            // secondary label.
            BookType.PDF_PREORDER -> BookTypeUiModel.SingularTypeWithOnlyNameAndSecondaryLabel(
                R.string.book_minicard_pdf_chip_title,
                R.string.book_minicard_preorder_chip_title
            )
        }
    }
}
