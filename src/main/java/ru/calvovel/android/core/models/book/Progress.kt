/*
 * Models the kinds of reading progress a book can carry as a sealed hierarchy, so a when over it
 * covers every case.
 */
package ru.calvovel.android.core.models.book

sealed class Progress {
    data class DraftProgress(val expectedChars: Long) : Progress()
    /**
     * getActualValues replaces lastReadChapterId and lastChapterNumber with the local row's values
     * when those are non-null.
     */
    data class WebtoonProgress(
        val chaptersCount: Int,
        val lastReadChapterId: Long?,
        val lastChapterNumber: Long?,
        val isWebtoonComplete: Boolean
    ) : Progress()

    data class WebtoonChapterProgress(
        val nextChapterId: Long?,
        val chapterOrder: Int?,
        val parentWebtoonId: Int?
    ) : Progress()

    data class AudioSerialProgress(
        val chaptersCount: Int,
        val serialLastReadChapterId: Long?,
        val serialLastReadChapterNumber: Long?
    ) : Progress()

    data object NotApplicable : Progress()
}
