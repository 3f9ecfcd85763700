/*
 * Defines the reader_open event name and its parameter keys with their allowed values. book_type
 * takes pdf, text or webtoon_chapter, and source takes one of the source_ values.
 * READER_CLICK_BRIGHTNESS is a separate standalone string.
 */
package ru.calvovel.android.analytics.consts

const val READER_START_EVENT_NAME: String = "reader_open"
const val READER_BOOK_ID_PARAM: String = "book_id"

const val READER_BOOK_IS_PREVIEW_PARAM: String = "is_preview"
const val READER_BOOK_TYPE_PARAM: String = "book_type"
const val READER_BOOK_TYPE_PDF: String = "pdf"
const val READER_BOOK_TYPE_TEXT: String = "text"

const val READER_BOOK_TYPE_WEBTOON_CHAPTER: String = "webtoon_chapter"
const val READER_BOOK_SOURCE_PARAM: String = "source"
const val READER_BOOK_SOURCE_LIST: String = "source_list"
const val READER_BOOK_SOURCE_UPSALE: String = "source_upsale"
const val READER_BOOK_SOURCE_APP_LAUNCH: String = "source_app_launch"
const val READER_BOOK_SOURCE_SHORTCUT: String = "source_shortcut"
const val READER_BOOK_SOURCE_READER: String = "source_reader"
const val READER_BOOK_SOURCE_DRAFT: String = "source_draft_popup"
const val READER_BOOK_SOURCE_ORDER_DONE: String = "source_order_done"

/**
 * Has the same source_ value prefix as the READER_BOOK_SOURCE_ values but lacks their READER_BOOK_
 * name prefix.
 */
const val SOURCE_SYNCHRO_PLAYER: String = "source_synchrobook_player"

const val READER_CLICK_BRIGHTNESS: String = "reader_click_brightness"
