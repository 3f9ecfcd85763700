/*
 * Supplies the relative path of the art facets API, which is the art list path with "/facets"
 * added.
 */
package ru.calvovel.android.core.models.arts

class FacetsArtsUrl {
    val baseArtListUrl: String
        get() = "/api/arts/facets"

    companion object
}
