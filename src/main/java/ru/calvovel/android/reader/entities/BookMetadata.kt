/*
 * Immutable data class carrying one integer spine position for a book.
 */
package ru.calvovel.android.reader.entities

data class BookMetadata(
    val spinePosition: Int
)
