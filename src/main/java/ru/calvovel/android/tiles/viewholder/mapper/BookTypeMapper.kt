/*
 * Maps a book's numeric type code, together with its draft, preorder, sync and link state, to one
 * BookType value. Text and audio codes go through ordered checks where the first true condition
 * wins. Other known codes map directly, and any unlisted code throws UnsupportedTypeException.
 */
package ru.calvovel.android.tiles.viewholder.mapper

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.exception.UnsupportedTypeException
import ru.calvovel.android.bookinfo.domain.model.BookType

class BookTypeMapper {

    /**
     * isSynced and isLinked default to false, so callers that omit them get plain TEXT or AUDIO
     * unless the book is a draft or a preorder.
     */
    fun map(info: BookInfoDomain,
            isSynced: Boolean = false,
            isLinked: Boolean = false): BookType {
        return when(info.bookType) {
            // Text book type codes
            0, 24 -> {
                when {
                    info.isDraft -> BookType.TEXT_DRAFT
                    info.isSoonInMarket || info.canSubscribeOnRelease() -> BookType.TEXT_PREORDER
                    isSynced -> BookType.TEXT_SYNC
                    isLinked -> BookType.TEXT_LINKED_AUDIO
                    else -> BookType.TEXT
                }
            }
            // Audio book type code
            1 -> {
                when {
                    info.isDraft -> BookType.AUDIO_DRAFT
                    info.isSoonInMarket || info.canSubscribeOnRelease() -> BookType.AUDIO_PREORDER
                    // Checked before isSynced, so a TTS audio book with isSynced true still yields
                    // AUTOREADER.
                    info.isTtsAudioBook -> BookType.AUTOREADER
                    isSynced -> BookType.AUDIO_SYNC
                    isLinked -> BookType.AUDIO_LINKED_TEXT
                    else -> BookType.AUDIO
                }
            }
            4 -> {
                BookType.PDF
            }
            22, 23 -> {
                BookType.PODCAST
            }
            25 -> {
                BookType.WEBTOON
            }
            26 -> {
                BookType.WEBTOON_CHAPTER
            }
            else -> {
                throw UnsupportedTypeException(info.bookType)
            }
        }
    }
}
