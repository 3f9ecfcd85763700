package ru.calvovel.android.core.db.room.authorsubscription

/**
 * The Room table name; the legacy name differs only by letter case, so the two must not be
 * swapped.
 */
const val AUTHOR_SUBSCRIPTION_TABLE_NAME = "authorSubscription"
/**
 * Holds the author id as TEXT and is the primary key.
 */
const val COLUMN_AUTHOR_ID = "_id"
const val COLUMN_AUTHOR_NAME = "author_name"
const val COLUMN_AUTHOR_SUBSCRIPTION_TYPE = "subscription_type"

//constant for saving old table's name for migration
const val OLD_AUTHOR_SUBSCRIPTION_TABLE_NAME = "AuthorSubscription"
