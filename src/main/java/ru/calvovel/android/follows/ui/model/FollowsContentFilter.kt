package ru.calvovel.android.follows.ui.model

/** The filters of the follows screen, in the order they are shown. */
enum class FollowsContentFilter {
    BOOK,
    DRAFT,
    PODCAST,
    WEBTOON,
    PERSON,
    SERIES
}
