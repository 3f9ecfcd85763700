/*
 * Builds relative API paths to one tag's art facets, ordered by popularity or by newest.
 */
package ru.calvovel.android.core.models.tags

class TagUrl(private val tagId: Long) {

    /**
     * For example, tagId 7 gives /api/tags/7/arts/facets?o=popular, and the getter rebuilds it on
     * every read.
     */
    val artListSortedByPopularUrl: String
        get() = String.format("/api/tags/%d/arts/facets", tagId) + "?o=popular"

    val artListSortedByNewestUrl: String
        get() = String.format("/api/tags/%d/arts/facets", tagId) + "?o=new"

    companion object
}
