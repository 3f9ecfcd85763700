/*
 * Contract for reading an art's tags from local storage as domain tags and for replacing them with
 * tags received from the network.
 */
package ru.calvovel.android.genre.domain

import ru.calvovel.android.core.models.tags.TagDomain
import ru.calvovel.android.network.foundation.models.books.card.FoundationTag

interface ArtTagRepository {
    suspend fun getFromLocalTagListByArtId(artId: Long): List<TagDomain>
    suspend fun updateLocalTagListByArtId(artId: Long, tagDtoList: List<FoundationTag>)
}
