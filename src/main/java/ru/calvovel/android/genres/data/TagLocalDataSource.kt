/*
 * Reads and stores the tags linked to an art item through two DAOs. Reading takes the tag entity
 * out of each art-to-tag relation found for the art id. Writing inserts the tag rows and then
 * replaces that art's links, so each link is stored after the tag it refers to.
 */
package ru.calvovel.android.genres.data

import ru.calvovel.android.core.db.room.genre.ArtIdToTagIdDao
import ru.calvovel.android.core.db.room.genre.TagDao
import ru.calvovel.android.core.models.genre.ArtIdToTagIdEntity
import ru.calvovel.android.core.models.genre.TagEntity

class TagLocalDataSource(
    private val tagDao: TagDao,
    private val artIdToTagIdDao: ArtIdToTagIdDao,
) {

    suspend fun getTagEntityListForArt(artId: Long): List<TagEntity> =
        artIdToTagIdDao.getArtIdToTagRelation(artId)
            .map { relation ->
                relation.tagEntity
            }

    suspend fun overrideArtIdToTagIdList(
        artId: Long,
        artTagEntityList: List<TagEntity>,
        artIdToTagIdEntityList: List<ArtIdToTagIdEntity>,
    ) {
        // save the tags before linking them to the art
        tagDao.insertList(
            artTagEntityList = artTagEntityList
        )

        // Only the links for this art id are passed to the override call, together with the id.
        artIdToTagIdDao.overrideArtIdToTagId(
            artId = artId,
            artIdToTagIdEntityList = artIdToTagIdEntityList
        )
    }
}
