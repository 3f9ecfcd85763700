/*
 * Table and column names shared by the Dao's queries and both migrations.
 */
package ru.calvovel.android.core.db.booktolinkedbook

const val BOOK_TO_LINKED_BOOK_TABLE = "book_to_linked_book_table"
const val MAIN_BOOK_ID = "main_book_id"
const val LINKED_BOOK_ID = "linked_book_id"
const val LINKED_ART_GROUP = "linked_art_group"
