package ru.calvovel.android.core.classifier.enums

/**
 * Codes skip values, so they cannot be treated as a contiguous range.
 */
const val BOOK_FILE_TYPE_FB2 = 0
const val BOOK_FILE_TYPE_EPUB = 3
const val BOOK_FILE_TYPE_PDF = 4
const val BOOK_FILE_TYPE_FB3 = 5
const val BOOK_FILE_TYPE_UNKNOWN = -1

const val BOOK_FILE_TYPE_NATIVE_EPUB = 24
