package ru.calvovel.android.core.models.analytic

import kotlinx.serialization.Serializable

/**
 * A book's type as analytics report it: nameParam is the event value, digitValue the art type code
 * of the server (drafts have none of their own).
 */
@Serializable
enum class AnalyticArtType(val nameParam: String, val digitValue: Int?) {
    TEXT("text", 0),
    AUDIO("audio", 1),
    PDF("pdf", 4),
    PODCAST("podcast", 22),
    PODCAST_EPISODE("podcast_episode", 23),
    WEBTOON("webtoon", 25),
    WEBTOON_CHAPTER("webtoon_chapter", 26),
    AUDIO_SERIAL("audio_serial", 28),
    DRAFT("draft", null),
    AUDIO_DRAFT("audio_draft", null);

    companion object {
        @JvmStatic
        fun getByDigitValue(digitValue: Int?): AnalyticArtType? = entries.firstOrNull { it.digitValue != null && it.digitValue == digitValue }
    }
}
