/*
 * Data for the HEADER row: rating and vote counts from two sources, a drawable resource for the
 * minimum age, the cover URL, discount and preorder flags, book-kind flags, persons,
 * table-of-contents items and parent podcast details. Only title, lang and parentPodcastName can
 * be null, and tocItems is a mutable ArrayList.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

import androidx.annotation.DrawableRes
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.header.PersonBookItem

class HeaderBookItem(
    val litresRating: Float,
    val litresVotes: Int,
    val liveLibRating: Float,
    val liveLibVotes: Int,
    @DrawableRes val minAgeDrawableRes: Int,
    val coverUrl: String,
    val showDiscount: Boolean,
    val showPreorder: Boolean,
    val title: String?,
    val isAudio: Boolean,
    val isTts: Boolean,
    val isDraft: Boolean,
    val isPodcast: Boolean,
    val isPodcastEpisode: Boolean,
    val isPdf: Boolean,
    val lang: String?,
    val persons: List<PersonBookItem>,
    val tocItems: ArrayList<ReaderTocItem>,
    val parentPodcastId: Long,
    val parentPodcastName: String?,
) : BookItem(BookItemType.HEADER)
