/*
 * A contract that turns a book id into an image URL string.
 */
package ru.calvovel.android.core.di

interface BookImageUrlProvider {
    fun generateImage(bookId: Long): String
}
