/*
 * Maps a book, or a numeric type code, to a BookType, falling back to TEXT when nothing matches.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.domain.BookType.*
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class BookTypeEnumConverter {
    fun determineBookTypeEnum(book: BookInfoDomain) =
        when {
            book.isAudio -> AUDIO
            book.isPodcast -> PODCAST
            book.isPodcastEpisode -> PODCAST_EPISODE
            book.isPdf -> PDF
            book.isWebtoon -> WEBTOON
            book.isAudioSerial -> AUDIO_SERIAL
            else -> TEXT
        }

    fun determineBookTypeEnum(bookTypeInt: Int) =
        when {
            bookTypeInt == 1 -> AUDIO
            bookTypeInt == 4 -> PDF
            bookTypeInt == 25 -> WEBTOON
            bookTypeInt == 28 -> AUDIO_SERIAL
            bookTypeInt == 22 -> PODCAST
            bookTypeInt == 23 -> PODCAST_EPISODE
            else -> TEXT
        }
}
