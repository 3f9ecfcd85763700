/*
 * Holds the key string naming where a book was opened from.
 */
@file:JvmName("OpenBookMainDataKt")

package ru.calvovel.android.shared.reader.models

const val OPEN_BOOK_FROM_OBJECT = "open_book_from_object"
