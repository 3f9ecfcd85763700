/*
 * Holds the table and column names that the DAO and migration share.
 */
package ru.calvovel.android.core.db.room.sequencesubscription

internal const val SEQUENCE_SUBSCRIPTION_TABLE_NAME = "sequenceSubscription"
internal const val COLUMN_SEQUENCE_ID = "_id"
internal const val COLUMN_SEQUENCE_NAME = "sequence_name"
