package ru.calvovel.android.follows.model

/** What a follow is subscribed to: a person, a series or a kind of book. */
enum class SubscribedItemTypeDomain {
    DRAFT,
    PODCAST,
    PERSON,
    PREORDER,
    WEBTOON,
    SERIES,
    UNSUPPORTED
}
