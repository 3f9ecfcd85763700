package ru.calvovel.android.follows.ui.model

/** What a follow is subscribed to, as the follows screen shows it. */
enum class SubscribedItemType {
    DRAFT,
    PODCAST,
    PERSON,
    PREORDER,
    WEBTOON,
    SERIES,
    UNSUPPORTED
}
