/*
 * Declares one lookup that maps a numeric book id to a string.
 */
package ru.calvovel.android.providers

interface BookCoverUrlProvider {

    fun provide(bookId: Long): String
}
