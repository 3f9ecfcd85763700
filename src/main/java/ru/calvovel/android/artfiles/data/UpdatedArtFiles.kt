/*
 * Pairs a book id with a count of that book's art files.
 */
package ru.calvovel.android.artfiles.data

data class UpdatedArtFiles(val bookId: Long, val sizeArtFiles: Int)
