/*
 * Implements ArtTagRepository on top of TagLocalDataSource. On reads it turns stored tag entities
 * into TagDomain values, and on writes it turns network FoundationTag values into tag entities
 * plus art-to-tag relation rows.
 */
package ru.calvovel.android.genres.data

import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity
import ru.calvovel.android.core.models.genre.TagEntity
import ru.calvovel.android.core.models.tags.TagDomain
import ru.calvovel.android.genre.domain.ArtTagRepository
import ru.calvovel.android.network.foundation.models.books.card.FoundationTag

class ArtTagRepositoryImpl(
    private val tagLocalDataSource: TagLocalDataSource
) : ArtTagRepository {
    override suspend fun getFromLocalTagListByArtId(artId: Long): List<TagDomain> {
        // Entity ids are Int and are widened back to Long for the domain model.
        return tagLocalDataSource.getTagEntityListForArt(artId).map { TagDomain(it.id.toLong(), it.name) }
    }

    override suspend fun updateLocalTagListByArtId(artId: Long, tagDtoList: List<FoundationTag>) {
        // Each tag yields an entity and its relation row as a pair, and unzip splits them into two
        // equal-length lists in the same order; for example, tags 5 and 9 for art 3 give entities
        // [5, 9] and relations [(3,5), (3,9)].
        val entityLists = tagDtoList.map { tag ->
            TagEntity(
                tag.id.toInt(),
                tag.name,
                tag.uuid,
                tag.url
            ) to ArtIdToTagIdEntity(artId = artId, tagId = tag.id.toInt())
        }.unzip()
        tagLocalDataSource.overrideArtIdToTagIdList(artId, entityLists.first, entityLists.second)
    }
}
