package ru.calvovel.android.core.models.artfiles

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/** The kind of file that a download link is asked for. */
enum class ArtTypeForLinkDomain {
    FB3,
    FB2_ZIP,
    EPUB,
    PDF,
    ANY_AUDIO,
    AUDIO_SERIAL,
    WEBTOON_CHAPTER,
    ;

    companion object {
        /**
         * The type of the book's file: text is read in the app as fb3 and exported as fb2.zip. A
         * whole webtoon has no single file (its chapters have), so it gets none.
         */
        fun create(book: BookInfoDomain, forExport: Boolean = false): ArtTypeForLinkDomain? =
            when {
                book.isAudioSerial -> AUDIO_SERIAL
                book.isAnyAudio -> ANY_AUDIO
                book.isWebtoonChapter -> WEBTOON_CHAPTER
                book.isAnyWebtoon -> null
                book.classifier.isPdf() -> PDF
                book.classifier.isNativeEpub() -> EPUB
                forExport -> FB2_ZIP
                else -> FB3
            }
    }
}
