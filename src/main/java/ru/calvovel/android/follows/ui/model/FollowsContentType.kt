package ru.calvovel.android.follows.ui.model

/** The kind of a followed book on the follows screen. */
enum class FollowsContentType {
    ART_TEXT,
    ART_AUDIO,
    DRAFT_TEXT,
    DRAFT_AUDIO,
    PODCAST,
    WEBTOON
}
