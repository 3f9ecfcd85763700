/*
 * Shared log tag and error text for Room migration logging.
 */
package ru.calvovel.android.core.db.room.migration

const val TAG_DATABASE_MIGRATION = "MIGRATION_ROOM"

const val ROOM_MIGRATION_ERROR_MSG = "Error Room Migration"
