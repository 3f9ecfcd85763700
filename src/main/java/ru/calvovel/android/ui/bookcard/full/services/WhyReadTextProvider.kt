/*
 * Declares one lookup that maps a book id to text; implementations may return null.
 */
package ru.calvovel.android.ui.bookcard.full.services

interface WhyReadTextProvider {
    fun getWhyReadText(bookId: Long): String?
}
