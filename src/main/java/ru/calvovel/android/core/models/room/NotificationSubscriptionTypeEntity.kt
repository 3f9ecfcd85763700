package ru.calvovel.android.core.models.room

/**
 * How a stored author subscription notifies; Room keeps it by name (NotificationSubscriptionTypeConverter).
 */
enum class NotificationSubscriptionTypeEntity {
    ALL,
    NONE,
    NOT_SUBSCRIBED,
    UNSUPPORTED,
}
