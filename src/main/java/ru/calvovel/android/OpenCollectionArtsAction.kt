/*
 * Action that opens a collection's art list, sorted by popularity, through the navigator and
 * ignores the navigation and context it is invoked with.
 */
package ru.calvovel.android

import android.content.Context
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.navigator.BaseNavigation

/**
 * The collection id becomes a CollectionUrl, and its popularity-sorted list URL is wrapped as a
 * common arts-with-facets URL.
 */
class OpenCollectionArtsAction(
    private val navigator: AppNavigatorImpl,
    private val collectionId: Long,
    private val title: String
) : (BaseNavigation, Context) -> Unit by { _, _ ->
    navigator.openFoundationList(
        url = ArtListUrlData.CommonArtsWithFacetsUrl(CollectionUrl(collectionId).artListSortedByPopularUrl),
        title = title,
        null
    )
}
