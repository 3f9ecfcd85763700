/*
 * Declares one operation that stores a book's read percentage by hub id.
 */
package ru.calvovel.android.commons.di

interface ReadProgressManagerWrapper {

    fun setReadPercent(bookHubId: Long, readPercent: Int)
}
