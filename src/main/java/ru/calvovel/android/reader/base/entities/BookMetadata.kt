/*
 * Holds a book's spine position as an immutable value.
 */
package ru.calvovel.android.reader.base.entities

data class BookMetadata(val spinePosition: Int)
