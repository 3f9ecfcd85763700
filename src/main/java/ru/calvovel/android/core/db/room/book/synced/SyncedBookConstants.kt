/*
 * Holds the table and column names of the synced books table.
 */
package ru.calvovel.android.core.db.room.book.synced

const val SYNCED_BOOKS_TABLE_NAME = "synced_books"
const val SYNCED_ITEM_ID = "_id"
const val SYNCED_AUDIO_BOOK_ID = "synced_audio_book_id"
const val SYNCED_TEXT_BOOK_ID = "synced_text_book_id"
