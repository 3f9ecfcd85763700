/*
 * Builds relative art-list request paths for one collection id, for example collection 42 gives
 * "/api/collections/42/arts/facets?o=new".
 */
package ru.calvovel.android.core.models.collection

class CollectionUrl(
    val collectionId: Long
) {
    val artListSortedByPopularUrl: String
        get() = "/api/collections/%d/arts/facets".format(collectionId) + "?o=popular"

    val artListSortedByNewestUrl: String
        get() = "/api/collections/%d/arts/facets".format(collectionId) + "?o=new"

    companion object
}
