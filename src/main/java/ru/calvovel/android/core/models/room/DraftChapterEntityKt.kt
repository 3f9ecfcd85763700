/*
 * Holds the table and column names used by DraftChapterEntity's annotations, and JvmName fixes the
 * class name Java sees for these top-level constants.
 */
@file:JvmName("DraftChapterEntityKt")

package ru.calvovel.android.core.models.room

/**
 * Changing any of these strings changes the stored schema, so existing databases would need a
 * migration.
 */
const val DRAFT_CHAPTER_TABLE_NAME = "draft_chapter_entity_table_name"

//Fields
const val DRAFT_CHAPTER_PARENT_BOOK_ID = "draft_chapter_parent_book_id"

const val DRAFT_CHAPTER_ID = "id"

const val DRAFT_CHAPTER_TITLE = "title"

const val DRAFT_CHAPTER_INDEX = "index"

const val DRAFT_CHAPTER_IS_FREE = "is_free"

const val DRAFT_CHAPTER_PUBLISHED_AT = "published_at"

const val DRAFT_CHAPTER_LAST_UPDATED_AT = "last_updated_at"

const val DRAFT_CHAPTER_REVIEWS_COUNT = "reviews_count"

const val DRAFT_CHAPTER_XPOINTER_START = "xpointer_start"

const val DRAFT_CHAPTER_XPOINTER_END = "xpointer_end"

const val DRAFT_CHAPTER_IS_SOON_IN_SALES = "draft_chapter_is_soon_in_sales"

const val DRAFT_CHAPTER_IS_CHANGED = "draft_chapter_is_changed"
