/*
 * Holds a book's hub identifier together with its cover image URL.
 */
package ru.calvovel.android.subscription.ui.model

data class BookData(
    val hubId: Long,
    val coverUrl: String
)
