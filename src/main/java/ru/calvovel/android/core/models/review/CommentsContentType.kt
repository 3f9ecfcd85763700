package ru.calvovel.android.core.models.review

import kotlinx.serialization.Serializable

/** What a comments screen is about: the chapters of a draft or the episodes of an audio serial. */
@Serializable
enum class CommentsContentType {
    DRAFT,
    AUDIO_SERIAL
}
