/*
 * Converts network collection responses into domain CollectionData and passes the next page cursor
 * through untouched. Each item is copied field by field. Every cover path, whether the item's own,
 * its slider cover or a top art's, is expanded into a full link against the host that HostProvider
 * reports when mapping runs.
 */
package ru.calvovel.android.collections.data

import ru.calvovel.android.collections.domain.models.CollectionArtCover
import ru.calvovel.android.collections.domain.models.CollectionData
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.core.utils.extensions.pathToFullLink
import ru.calvovel.android.network.foundation.models.collection.CollectionItemResponse
import ru.calvovel.android.network.foundation.utils.HostProvider

class CollectionMapper(
    private val domainHelper: HostProvider
) {
    /**
     * Keeps the order of responseList. An empty list gives CollectionData with an empty list and
     * the given nextPage, which may be null.
     */
    fun map(
        responseList: List<CollectionItemResponse>,
        nextPage: String?
    ): CollectionData {
        return CollectionData(
            list = responseList.map { mapCollectionResponseData(it) },
            nextPage = nextPage
        )
    }

    private fun mapCollectionResponseData(collectionItem: CollectionItemResponse): CollectionItem {
        // Null cover paths and a null topArts list stay null. Only the first rubric's name is
        // kept, and rubricName is null when rubrics is empty.
        return CollectionItem(
            id = collectionItem.id,
            name = collectionItem.name,
            coverUrl = collectionItem.coverUrl?.let { pathToFullLink(it, domainHelper.currentHost) },
            artsCount = collectionItem.artsCount,
            topArts = collectionItem.topArts?.map { topArt ->
                CollectionArtCover(
                    id = topArt.id,
                    uuid = topArt.uuid,
                    coverUrl = topArt.coverUrl?.let { pathToFullLink(it, domainHelper.currentHost)},
                    title = topArt.title,
                    coverRation = topArt.coverRation,
                    artType = topArt.artType
                )
            },
            rubricName = collectionItem.rubrics.firstOrNull()?.name,
            sliderCoverUrl = collectionItem.sliderCoverUrl?.let { pathToFullLink(it, domainHelper.currentHost) }
        )
    }
}
