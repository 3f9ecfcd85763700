/*
 * Table and column names shared by the migrations that create and drop the draft flag table.
 */
package ru.calvovel.android.core.db.room.freedraft

internal const val IS_DRAFT_FULL_FREE_FLAG_TABLE_NAME = "is_draft_full_free_flag_table"
internal const val BOOK_ID = "book_id"
internal const val IS_DRAFT_FULL_FREE_FLAG = "is_draft_full_free_flag"
