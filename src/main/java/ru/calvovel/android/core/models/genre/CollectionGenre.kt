/*
 * Genre whose art lists use the collections path, such as /api/collections/7/arts/facets.
 */
package ru.calvovel.android.core.models.genre

interface CollectionGenre : BaseGenre {
    override val baseArtListUrl: String
        get() = String.format("/api/collections/%d/arts/facets", id)

    companion object
}
