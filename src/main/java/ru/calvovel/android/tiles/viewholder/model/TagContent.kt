/*
 * Tag tile content carrying a raw count alongside its preformatted string.
 */
package ru.calvovel.android.tiles.viewholder.model

data class TagContent(
    val tagId: Long,
    val title: String,
    val count: Int,
    val formattedCount: String,
    val searchTypeTitle: String
) : Content
