/*
 * Models rows of a followed-content list: each row is either full item data with its update state
 * or a loading placeholder, and both expose an id.
 */
package ru.calvovel.android.follows.ui.model

import ru.calvovel.android.core.models.book.domain.ArtCover

sealed interface FollowContentItem {
    val id: Long

    data class ContentData(
        override val id: Long,
        val title: String,
        val coverUrl: ArtCover,
        val nameAuthor: String,
        val artType: FollowsContentType,
        val isArtComplete: Boolean,
        val lastUpdateAt: FollowLastUpdate,
        val isLastUpdateViewed: Boolean,
        val updateEvent: UpdateEvent,
        val subscribedItemId: Long,
        val subscribedItemType: SubscribedItemType,
        val updateReason: UpdateReason,
    ) : FollowContentItem

    /**
     * The placeholder id defaults to -2L unless a caller passes another.
     */
    data class ContentLoading(
        override val id: Long = -2L
    ) : FollowContentItem
}
