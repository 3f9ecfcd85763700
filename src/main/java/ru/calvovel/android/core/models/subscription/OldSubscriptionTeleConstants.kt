/*
 * Holds the table and column names of an older subscription storage schema as compile-time strings
 * for queries.
 */
package ru.calvovel.android.core.models.subscription

object OldSubscriptionTeleConstants {
    const val OLD_SUBSCRIPTION_TELE_TABLE_NAME = "subscription_tele"
    /**
     * This is the Android-style _id row key column name.
     */
    const val OLD_COLUMN_SUBSCRIPTION_TELE_ID = "_id"
    const val OLD_COLUMN_SUBSCRIPTION_TELE_NAME = "subscr_partner"
    const val OLD_COLUMN_SUBSCRIPTION_TELE_VALID_TILL = "valid_till"
    const val OLD_COLUMN_SUBSCRIPTION_TELE_STATUS = "status"
}
