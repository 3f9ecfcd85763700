package ru.calvovel.android.bookmark.data.worker

/**
 * Key name equals its value, so producers and readers must match exactly.
 */
const val BOOKMARK_SYNC_TEXT_ART_ID = "BOOKMARK_SYNC_TEXT_ART_ID"

/**
 * Tag string equals the constant name.
 */
const val SYNC_BOOKMARK_WORKER_TAG = "SYNC_BOOKMARK_WORKER_TAG"
