/*
 * Names the chapter_id column that DraftChapterRemoveFieldMigration drops and reports in its error
 * message.
 */
@file:JvmName("DraftChapterRemoveFieldMigrationKt")

package ru.calvovel.android.core.db.room.draftchapter

const val DRAFT_CHAPTER_EXTRA_ID: String = "chapter_id"
