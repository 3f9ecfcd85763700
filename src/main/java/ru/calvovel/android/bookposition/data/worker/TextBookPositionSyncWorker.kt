package ru.calvovel.android.bookposition.data.worker

/**
 * Each key's value is its own name, so renaming a constant also changes the stored key.
 */
const val BOOK_POSITION_SYNC_TEXT_ART_ID = "BOOK_POSITION_SYNC_TEXT_ART_ID"
const val BOOK_POSITION_SYNC_TEXT_SPINE = "BOOK_POSITION_SYNC_TEXT_SPINE"
