/*
 * Holds one followed art with its display fields, last-update state, and the subscribed item's
 * type, name and id.
 */
package ru.calvovel.android.follows.model

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.ArtCover

/**
 * Overrides id from FollowedItemDomain, so arts and persons share one identifier field.
 */
data class FollowedArtDomain(
    override val id: Long,
    val title: String,
    val coverUrl: ArtCover,
    val nameAuthor: String,
    val artType: AnalyticArtType,
    val isArtCompleted: Boolean,
    val lastUpdate: FollowLastUpdateDomain,
    val isLastUpdateViewed: Boolean,
    val updateEventDomain: UpdateEventDomain,
    val subscribedItemTypeDomain: SubscribedItemTypeDomain,
    val subscribedItemName: String,
    val subscribedItemId: Long,
) : FollowedItemDomain
