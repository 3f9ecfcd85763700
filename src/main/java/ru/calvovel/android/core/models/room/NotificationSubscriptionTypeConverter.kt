/*
 * Converts NotificationSubscriptionTypeEntity to and from text so Room can store it in a string
 * column.
 */
package ru.calvovel.android.core.models.room

import androidx.room.TypeConverter

class NotificationSubscriptionTypeConverter {

    @TypeConverter
    fun fromAuthorSubscriptionTypeToString(enumValue: NotificationSubscriptionTypeEntity): String {
        // Has no else branch, so a new enum constant breaks compilation until it gets a name here.
        return when (enumValue) {
            NotificationSubscriptionTypeEntity.ALL -> "ALL"
            NotificationSubscriptionTypeEntity.NONE -> "NONE"
            NotificationSubscriptionTypeEntity.NOT_SUBSCRIBED -> "NOT_SUBSCRIBED"
            NotificationSubscriptionTypeEntity.UNSUPPORTED -> "UNSUPPORTED"
        }
    }

    /**
     * Also accepts "always", "never" and the literal text "null"; any other string, such as
     * "sometimes", becomes UNSUPPORTED.
     */
    @TypeConverter
    fun fromStringToAuthorSubscriptionType(stringValue: String): NotificationSubscriptionTypeEntity{
        return when (stringValue) {
            "always", "ALL" -> NotificationSubscriptionTypeEntity.ALL
            "never", "NONE" -> NotificationSubscriptionTypeEntity.NONE
            "null", "NOT_SUBSCRIBED" -> NotificationSubscriptionTypeEntity.NOT_SUBSCRIBED
            else -> NotificationSubscriptionTypeEntity.UNSUPPORTED
        }
    }
}
