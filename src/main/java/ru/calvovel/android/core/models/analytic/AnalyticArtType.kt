/*
 * Maps a book's domain flags to an analytics art type, taking the first matching flag in a fixed
 * priority order; the second function adds PDF to that order.
 */
package ru.calvovel.android.core.models.analytic

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

fun BookInfoDomain.getArtType(): AnalyticArtType = when {
    isPodcastEpisode -> AnalyticArtType.PODCAST_EPISODE
    isPodcast -> AnalyticArtType.PODCAST
    // This must come before the separate draft and audio checks, or an audio draft would be
    // reported as DRAFT.
    isAudio && isDraft -> AnalyticArtType.AUDIO_DRAFT
    isDraft -> AnalyticArtType.DRAFT
    isAudio -> AnalyticArtType.AUDIO
    // A webtoon chapter is checked before webtoon, so it gets the more specific type.
    isWebtoonChapter -> AnalyticArtType.WEBTOON_CHAPTER
    isWebtoon -> AnalyticArtType.WEBTOON
    else -> AnalyticArtType.TEXT
}

fun BookInfoDomain.getArtTypeWithPdf(): AnalyticArtType = when {
    isPodcastEpisode -> AnalyticArtType.PODCAST_EPISODE
    isPodcast -> AnalyticArtType.PODCAST
    isAudio && isDraft -> AnalyticArtType.AUDIO_DRAFT
    isDraft -> AnalyticArtType.DRAFT
    isAudio -> AnalyticArtType.AUDIO
    // PDF ranks below drafts and audio but above webtoon, so a book flagged as both PDF and
    // webtoon reports PDF.
    isPdf -> AnalyticArtType.PDF
    isWebtoonChapter -> AnalyticArtType.WEBTOON_CHAPTER
    isWebtoon -> AnalyticArtType.WEBTOON
    else -> AnalyticArtType.TEXT
}
