/*
 * Maps a book, in its domain or its database form, to the ArtFilesOwnerType that
 * GetArtFilesUseCase uses to build its request, or to null when no branch matches. In each when,
 * the first matching branch wins.
 */
package ru.calvovel.android.artfiles.domain

import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType.ANY_AUDIO
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType.AUDIO_SERIAL
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType.CLASSIFIER_PDF
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType.EPUB_FOR_LINK
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType.FB3_FOR_LINK
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType.PODCAST_COLLECTION
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType.WEBTOON_CHAPTER
import ru.calvovel.android.core.models.book.database.BookInfoDatabase
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class ArtFilesOwnerTypeFactory {

    fun create(book: BookInfoDomain): ArtFilesOwnerType? {
        // Branch order settles overlaps: a book flagged both isPodcast and isAudio gets
        // PODCAST_COLLECTION, and an audio book whose classifier is PDF gets ANY_AUDIO rather than
        // CLASSIFIER_PDF.
        return when {
            book.isPodcast -> PODCAST_COLLECTION
            book.isAudioSerial -> AUDIO_SERIAL
            book.isAudio || book.isPodcastEpisode -> ANY_AUDIO
            book.classifier.isPdf() -> CLASSIFIER_PDF
            book.isWebtoonChapter -> WEBTOON_CHAPTER
            book.bookType == 0 -> FB3_FOR_LINK
            book.bookType == 24 -> EPUB_FOR_LINK
            else -> null
        }
    }

    /**
     * Uses the same order as the domain overload, but the AUDIO_SERIAL and CLASSIFIER_PDF branches
     * test raw bookType values instead of the isAudioSerial and classifier checks.
     */
    fun create(book: BookInfoDatabase): ArtFilesOwnerType? = when {
        book.isPodcast -> PODCAST_COLLECTION
        book.bookType == 28 -> AUDIO_SERIAL
        book.isAudio || book.isPodcastEpisode -> ANY_AUDIO
        book.bookType == 4 -> CLASSIFIER_PDF
        book.isWebtoonChapter -> WEBTOON_CHAPTER
        book.bookType == 0 -> FB3_FOR_LINK
        book.bookType == 24 -> EPUB_FOR_LINK
        else -> null
    }
}
