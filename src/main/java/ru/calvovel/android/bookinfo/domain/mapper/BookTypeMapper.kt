/*
 * Turns a book's raw type code, its draft and preorder status, and its alternative versions into a
 * single BookType value. map first derives a preorder flag and two flags telling whether any
 * alternative version carries code 0 or code 1. It then branches on info.bookType. Inside the text
 * and audio branches the first matching condition wins, so draft outranks preorder, preorder
 * outranks sync, and sync outranks a linked version. Codes without a branch throw
 * UnsupportedTypeException, and the mapper keeps no state between calls.
 */
package ru.calvovel.android.bookinfo.domain.mapper

import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.UnsupportedTypeException
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

class BookTypeMapper {
    fun map(
        info: BookInfoDomain,
        alternativeVersions: List<BookAlternativeVersionDomain>,
        isSynced: Boolean = false
    ): BookType {
        // Either marker counts as preorder. The flag is checked only after isDraft in the 0, 24
        // and 1 branches, and it is the only condition for code 4.
        val hasPreorderBook = info.isSoonInMarket || info.canSubscribeOnRelease()
        val linkedText = hasAlternativeOfType(0, alternativeVersions)
        val linkedAudio = hasAlternativeOfType(1, alternativeVersions)
        // Raw book type codes; 24 is mapped the same way as text (0)
        return when (info.bookType) {
            0, 24 -> {
                // Branch order decides the result: with isDraft false, no preorder, isSynced false
                // and a code-1 alternative present, the result is TEXT_LINKED_AUDIO.
                when {
                    info.isDraft && isSynced -> BookType.TEXT_SYNCED_AUDIO_DRAFT
                    info.isDraft && linkedAudio -> BookType.TEXT_LINKED_AUDIO_DRAFT
                    info.isDraft -> BookType.TEXT_DRAFT
                    // When isSynced and a linked alternative are both set, the synced variant is
                    // chosen.
                    hasPreorderBook && isSynced -> BookType.TEXT_SYNCED_AUDIO_PREORDER
                    hasPreorderBook && linkedAudio -> BookType.TEXT_LINKED_AUDIO_PREORDER
                    hasPreorderBook -> BookType.TEXT_PREORDER
                    isSynced -> BookType.TEXT_SYNC
                    linkedAudio -> BookType.TEXT_LINKED_AUDIO
                    else -> BookType.TEXT
                }
            }
            1 -> {
                when {
                    info.isDraft && isSynced -> BookType.AUDIO_SYNCED_TEXT_DRAFT
                    info.isDraft && linkedText -> BookType.AUDIO_LINKED_TEXT_DRAFT
                    info.isDraft -> BookType.AUDIO_DRAFT
                    hasPreorderBook && isSynced -> BookType.AUDIO_SYNCED_TEXT_PREORDER
                    hasPreorderBook && linkedText -> BookType.AUDIO_LINKED_TEXT_PREORDER
                    hasPreorderBook -> BookType.AUDIO_PREORDER
                    // The TTS checks sit below the preorder checks, so a preorder TTS book maps to
                    // AUDIO_PREORDER rather than to an autoreader type.
                    info.isTtsAudioBook && isSynced -> BookType.AUDIO_SYNCED_TEXT_AUTOREADER
                    info.isTtsAudioBook && linkedText -> BookType.AUDIO_LINKED_TEXT_AUTOREADER
                    info.isTtsAudioBook -> BookType.AUTOREADER
                    isSynced -> BookType.AUDIO_SYNC
                    linkedText -> BookType.AUDIO_LINKED_TEXT
                    else -> BookType.AUDIO
                }
            }
            4 -> {
                if (hasPreorderBook) BookType.PDF_PREORDER else BookType.PDF
            }
            25 -> {
                BookType.WEBTOON
            }
            26 -> {
                BookType.WEBTOON_CHAPTER
            }
            // Codes 22 and 23 both give PODCAST, whatever the draft, preorder or sync flags are.
            22,
            23 -> {
                BookType.PODCAST
            }
            28 -> {
                BookType.AUDIO_SERIAL
            }
            else -> throw UnsupportedTypeException(info.bookType)
        }
    }

    companion object {
        private fun hasAlternativeOfType(type: Int, alternatives: List<BookAlternativeVersionDomain>): Boolean {
            // Compares against each alternative's bookType.number; an empty list yields false.
            return alternatives.any { it.bookType.number == type }
        }
    }
}
