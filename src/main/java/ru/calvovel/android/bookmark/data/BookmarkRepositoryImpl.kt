package ru.calvovel.android.bookmark.data

/**
 * Tag that marks the text bookmark sync work.
 */
const val BOOKMARK_WORK_SYNC_TAG = "TEXT_BOOKMARKS_WORK_SYNC"
