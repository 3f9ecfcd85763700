/*
 * Holds table and column names that differ from the current entity tables. Two of the constants
 * hold the same table name.
 */
package ru.calvovel.android.core.db.room.shelf

internal const val BOOK_SHELF_TABLE_NAME = "BookShelves"
internal const val BOOK_TO_SHELF_OLD_TABLE_NAME = "BookIdToShelfId"
internal const val BOOK_SHELF_COLUMN_SHELF_ID = "shelf_id"
internal const val BOOK_SHELF_COLUMN_TITLE = "title"
internal const val BOOK_SHELF_COLUMN_BOOKS_COUNT = "books_count"
internal const val BOOK_ID_TO_SHELF_ID_TABLE_NAME = "BookIdToShelfId"
internal const val BOOK_ID_TO_SHELF_ID_COLUMN_SHELF_ID = "shelf_id"
internal const val BOOK_ID_TO_SHELF_ID_COLUMN_BOOK_ID = "book_id"
/**
 * The old id column name, which differs from the "id" column the current entities use.
 */
internal const val OLD_COLUMN_ID = "_id"
