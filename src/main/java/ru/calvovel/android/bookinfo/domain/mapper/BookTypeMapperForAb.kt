/*
 * Turns a BookInfoDomain into a BookType by switching on its numeric bookType code, then refining
 * by draft and preorder state and by the caller's isSynced and isLinked flags. The class keeps no
 * state, and any code not listed throws UnsupportedTypeException.
 */
package ru.calvovel.android.bookinfo.domain.mapper

import ru.calvovel.android.bookinfo.domain.model.BookType
import ru.calvovel.android.bookinfo.domain.model.BookType.*
import ru.calvovel.android.bookinfo.domain.sequence.UnsupportedTypeException
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BookTypeMapperForAb {
    fun map(
        info: BookInfoDomain,
        isSynced: Boolean = false,
        isLinked: Boolean = false,
    ): BookType {
        // A book counts as preorder if either check holds. Draft is tested before preorder, so a
        // draft that is also on preorder still maps to a draft type.
        val isPreorder = (info.isSoonInMarket || info.canSubscribeOnRelease())
        return when (info.bookType) {
            0,
            24,
            -> when {
                info.isDraft -> when {
                    // In every nested when, isSynced wins over isLinked. For example, code 0 with
                    // both flags true and no draft or preorder gives TEXT_SYNC.
                    isSynced -> TEXT_SYNCED_AUDIO_DRAFT
                    isLinked -> TEXT_LINKED_AUDIO_DRAFT
                    else -> TEXT_DRAFT
                }
                isPreorder -> when {
                    isSynced -> TEXT_SYNCED_AUDIO_PREORDER
                    isLinked -> TEXT_LINKED_AUDIO_PREORDER
                    else -> TEXT_PREORDER
                }
                else -> when {
                    isSynced -> TEXT_SYNC
                    isLinked -> TEXT_LINKED_AUDIO
                    else -> TEXT
                }
            }
            1 -> when {
                info.isDraft -> when {
                    isSynced -> AUDIO_SYNCED_TEXT_DRAFT
                    isLinked -> AUDIO_LINKED_TEXT_DRAFT
                    else -> AUDIO_DRAFT
                }
                isPreorder -> when {
                    isSynced -> AUDIO_SYNCED_TEXT_PREORDER
                    isLinked -> AUDIO_LINKED_TEXT_PREORDER
                    else -> AUDIO_PREORDER
                }
                else ->
                    if (info.isTtsAudioBook) {
                        // isTtsAudioBook is only reached outside draft and preorder, so a TTS
                        // draft still maps to AUDIO_DRAFT.
                        when {
                            isSynced -> AUDIO_SYNCED_TEXT_AUTOREADER
                            isLinked -> AUDIO_LINKED_TEXT_AUTOREADER
                            else -> AUTOREADER
                        }
                    } else when {
                        isSynced -> AUDIO_SYNC
                        isLinked -> AUDIO_LINKED_TEXT
                        else -> AUDIO
                    }
            }
            // For code 4, draft, isSynced and isLinked are ignored, and only the preorder state
            // matters.
            4 -> {
                if (isPreorder) {
                    PDF_PREORDER
                } else {
                    PDF
                }
            }
            // These codes ignore every flag.
            22, 23 -> PODCAST
            25 -> WEBTOON
            26 -> WEBTOON_CHAPTER
            else -> {
                throw UnsupportedTypeException(info.bookType)
            }
        }
    }
}
