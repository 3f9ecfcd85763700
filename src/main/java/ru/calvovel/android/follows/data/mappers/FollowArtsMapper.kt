/*
 * Converts a followed art DTO from the network into FollowedArtDomain. The cover URL is built from
 * the art id by BookCoverUrlGenerator, and the art type code is folded into an analytics art type.
 * Nullable flags default to false, the last update timestamp goes through
 * parseDateToFollowedLastUpdate, and the subscribed item type is converted by a member extension.
 */
package ru.calvovel.android.follows.data.mappers

import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.model.SubscribedItemTypeDomain
import ru.calvovel.android.follows.model.UpdateEventDomain
import ru.calvovel.android.network.foundation.models.common.RoleDto
import ru.calvovel.android.network.foundation.models.follows.FollowedArtDto
import ru.calvovel.android.network.foundation.models.follows.SubscribedItemTypeDto

class FollowArtsMapper(private val bookImageUrlProvider: BookCoverUrlGenerator) {

    fun mapToDomain(artDto: FollowedArtDto): FollowedArtDomain {
        val id = artDto.id
        val cover = bookImageUrlProvider.generateResourceUrl(id)
        val title = artDto.title
        // Takes the first person who is an author or a painter; with no persons or no match the
        // name is an empty string.
        val author = artDto.persons
            ?.find { it.role == RoleDto.AUTHOR || it.role == RoleDto.PAINTER }
            ?.fullName.orEmpty()

        val isDraft = artDto.isDraft ?: false
        val artType = artDto.artType
        // Draft variants exist only for text and audio; podcast episodes fold into PODCAST and
        // webtoon chapters into WEBTOON, so each maps to its parent type.
        val type = when {
            AnalyticArtType.TEXT.digitValue == artType -> {
                if (isDraft) AnalyticArtType.DRAFT
                else AnalyticArtType.TEXT
            }

            AnalyticArtType.AUDIO.digitValue == artType -> {
                if (isDraft) AnalyticArtType.AUDIO_DRAFT
                else AnalyticArtType.AUDIO
            }

            AnalyticArtType.PODCAST.digitValue == artType -> {
                AnalyticArtType.PODCAST
            }

            AnalyticArtType.PODCAST_EPISODE.digitValue == artType -> {
                AnalyticArtType.PODCAST
            }

            AnalyticArtType.WEBTOON.digitValue == artType -> {
                AnalyticArtType.WEBTOON
            }

            AnalyticArtType.WEBTOON_CHAPTER.digitValue == artType -> {
                AnalyticArtType.WEBTOON
            }

            AnalyticArtType.AUDIO_SERIAL.digitValue == artType -> {
                AnalyticArtType.AUDIO_SERIAL
            }

            else -> {
                // Unknown art type codes become TEXT, even when the art is marked as a draft.
                AnalyticArtType.TEXT
            }
        }

        val isArtCompleted = artDto.isArtCompleted ?: false
        val isLastUpdateViewed = artDto.isLastUpdateViewed ?: false
        // A missing timestamp becomes empty text, which does not match the pattern, so lastUpdate
        // is None.
        val lastUpdate = parseDateToFollowedLastUpdate(artDto.lastUpdatedAt.orEmpty())
        // Only the first update event is used; a null or empty list gives ALL.
        val updateEvent = artDto.updateEventDto?.firstOrNull()?.let {
            it.mapToDomain()
        } ?: UpdateEventDomain.ALL
        val subscribedItemType = artDto.subscribedItemType.toDomain()
        val subscribedItemName = artDto.subscribedItemName
        val subscribedItemId = artDto.subscribedItemId

        return FollowedArtDomain(
            id = id,
            title = title,
            coverUrl = cover,
            nameAuthor = author,
            artType = type,
            isArtCompleted = isArtCompleted,
            lastUpdate = lastUpdate,
            isLastUpdateViewed = isLastUpdateViewed,
            updateEventDomain = updateEvent,
            subscribedItemTypeDomain = subscribedItemType,
            subscribedItemName = subscribedItemName,
            subscribedItemId = subscribedItemId,
        )
    }

    /**
     * Member extension, so it is callable only within this mapper's scope; the when has no else,
     * so adding a DTO constant requires a new branch here.
     */
    fun SubscribedItemTypeDto.toDomain(): SubscribedItemTypeDomain {
        return when (this) {
            SubscribedItemTypeDto.DRAFT -> SubscribedItemTypeDomain.DRAFT
            SubscribedItemTypeDto.PODCAST -> SubscribedItemTypeDomain.PODCAST
            SubscribedItemTypeDto.PERSON -> SubscribedItemTypeDomain.PERSON
            SubscribedItemTypeDto.PREORDER -> SubscribedItemTypeDomain.PREORDER
            SubscribedItemTypeDto.WEBTOON -> SubscribedItemTypeDomain.WEBTOON
            SubscribedItemTypeDto.SERIES -> SubscribedItemTypeDomain.SERIES
            SubscribedItemTypeDto.UNSUPPORTED -> SubscribedItemTypeDomain.UNSUPPORTED
        }
    }
}
