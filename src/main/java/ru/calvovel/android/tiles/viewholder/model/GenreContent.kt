/*
 * A genre entry in a content list, holding its count both as an Int and as a separate String.
 */
package ru.calvovel.android.tiles.viewholder.model

data class GenreContent(
    val genreId: Long,
    val title: String,
    val count: Int,
    val formattedCount: String,
    val searchTypeTitle: String,
) : Content
