/*
 * Contract for telling whether a book id counts as an epub custom id.
 */
package ru.calvovel.android.store.di

interface UpSaleDependencyProvider {
    fun isEpubCustomId(bookId: Long): Boolean
}
