/*
 * Book title, author, fragment and encryption flags, and hub id, each with an empty default.
 */
package ru.calvovel.android.reader.readernew.additional.lists.domain.model

data class ListsHeaderInfo(
    val bookTitle: String = "",
    val bookAuthor: String? = null,
    val isFragment: Boolean = false,
    val bookHubId: Long = 0L,
    val bookIsEncrypted: Boolean = false
)
