package ru.calvovel.android.foundation.booklist.domain.model

/**
 * Art group of a list request: [code] is sent as "art_groups", [queryValue] as "art_types".
 */
enum class ArtGroupDomain(val code: Int, val queryValue: String) {
    All(0, ""),
    TEXT(1, "text_book"),
    AUDIO_BOOK(2, "audiobook"),
    PODCAST(10, "podcast"),
    PODCAST_EPISODE(11, "podcast_episode")
}
