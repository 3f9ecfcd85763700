/*
 * Classifies a book for analytics by checking its flags in a fixed order, so the first matching
 * flag wins, and maps each art type to a numeric code. Podcast episode is checked before podcast,
 * an audio draft before a plain draft, and drafts before audio serials and audio.
 * getArtTypeWithPdf differs only in checking isPdf after the audio cases and before webtoons, and
 * getArtType never returns PDF.
 */
@file:JvmName("AnalyticArtTypeKt")

package ru.calvovel.android.core.models.analytic

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * Converts BookInfoDomain to AnalyticArtType [AnalyticArtType]
 *
 * Example:
 * val bookInfoDomain = BookInfoDomain(...)
 * val artType = bookInfoDomain.getArtType()
 */
fun BookInfoDomain.getArtType(): AnalyticArtType {
    return when {
        isPodcastEpisode -> AnalyticArtType.PODCAST_EPISODE
        isPodcast -> AnalyticArtType.PODCAST
        // Example: isAudio and isDraft both true gives AUDIO_DRAFT, while isDraft with
        // isAudioSerial gives DRAFT because the draft check comes first.
        isAudio && isDraft -> AnalyticArtType.AUDIO_DRAFT
        isDraft -> AnalyticArtType.DRAFT
        isAudioSerial -> AnalyticArtType.AUDIO_SERIAL
        isAudio -> AnalyticArtType.AUDIO
        isWebtoonChapter -> AnalyticArtType.WEBTOON_CHAPTER
        isWebtoon -> AnalyticArtType.WEBTOON
        else -> AnalyticArtType.TEXT
    }
}

fun BookInfoDomain.getArtTypeWithPdf(): AnalyticArtType {
    return when {
        isPodcastEpisode -> AnalyticArtType.PODCAST_EPISODE
        isPodcast -> AnalyticArtType.PODCAST
        isAudio && isDraft -> AnalyticArtType.AUDIO_DRAFT
        isDraft -> AnalyticArtType.DRAFT
        isAudioSerial -> AnalyticArtType.AUDIO_SERIAL
        isAudio -> AnalyticArtType.AUDIO
        // A PDF that is also flagged as a draft, podcast or audio is reported by those earlier
        // branches rather than as PDF.
        isPdf -> AnalyticArtType.PDF
        isWebtoonChapter -> AnalyticArtType.WEBTOON_CHAPTER
        isWebtoon -> AnalyticArtType.WEBTOON
        else -> AnalyticArtType.TEXT
    }
}

/**
 * The when has no else branch, so it must cover every enum constant, and adding a constant
 * requires a new branch here.
 */
fun AnalyticArtType.getDigitValueByAnalyticsArtType(): Int? {
    return when (this) {
        AnalyticArtType.TEXT -> AnalyticArtType.TEXT.digitValue
        // DRAFT reports TEXT's code and AUDIO_DRAFT reports AUDIO's, so drafts cannot be told
        // apart from their base type by this number.
        AnalyticArtType.DRAFT -> AnalyticArtType.TEXT.digitValue
        AnalyticArtType.AUDIO_DRAFT -> AnalyticArtType.AUDIO.digitValue
        AnalyticArtType.AUDIO -> AnalyticArtType.AUDIO.digitValue
        AnalyticArtType.AUDIO_SERIAL -> AnalyticArtType.AUDIO_SERIAL.digitValue
        AnalyticArtType.PDF -> AnalyticArtType.PDF.digitValue
        AnalyticArtType.WEBTOON -> AnalyticArtType.WEBTOON.digitValue
        AnalyticArtType.WEBTOON_CHAPTER -> AnalyticArtType.WEBTOON_CHAPTER.digitValue
        AnalyticArtType.PODCAST -> AnalyticArtType.PODCAST.digitValue
        AnalyticArtType.PODCAST_EPISODE -> AnalyticArtType.PODCAST_EPISODE.digitValue
    }
}
