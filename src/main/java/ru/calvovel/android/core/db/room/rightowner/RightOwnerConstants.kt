/*
 * Right-owner table and column names, shared by the DAO and the insert SQL.
 */
package ru.calvovel.android.core.db.room.rightowner

const val RIGHT_OWNER_TABLE = "right_owner_table"
const val RIGHT_OWNER_NAME = "right_owner_name"
const val BOOK_ID = "book_id"
