package ru.calvovel.android.notificationsubscription.domain.model

/**
 * Kind of item whose notifications the user subscribes to.
 */
enum class NotificationSubscriptionItemType {
    PERSON,
    PREORDER,
    DRAFT,
    PODCAST,
    SERIES,
    WEBTOON,
    UNSUPPORTED
}
