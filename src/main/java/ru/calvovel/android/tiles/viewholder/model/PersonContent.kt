/*
 * A person entry in a content list, with a nullable cover URL, a book count and a related text.
 */
package ru.calvovel.android.tiles.viewholder.model

data class PersonContent(
    val id: Long,
    val name: String,
    val coverUrl: String?,
    val booksNumber: Int,
    val allBooksText: String
) : Content
