/*
 * Shared genre contract: implementers supply only id and title, and the defaults describe a
 * non-root genre with no children, no cover and no stub. Art-list URLs are built from the id, and
 * the popular and new variants add an o query parameter to that base path.
 */
package ru.calvovel.android.core.models.genre

import android.net.Uri
import java.io.Serializable

interface BaseGenre : Serializable {
    val id: Long
    val title: String
    val isRoot: Boolean
        get() = false
    val hasChildren: Boolean
        get() = false
    val coverUrl: String?
        get() = null
    val baseArtListUrl: String
        get() = String.format("/api/genres/%d/arts/facets", id)
    fun stubGenre(): Boolean {
        return false
    }
    /**
     * For id 7 this gives /api/genres/7/arts/facets?o=popular.
     */
    val artListPopularUrl: String
        get() = Uri.parse(baseArtListUrl).buildUpon().appendQueryParameter("o", "popular").build().toString()

    val artListNewUrl: String
        get() = Uri.parse(baseArtListUrl).buildUpon().appendQueryParameter("o", "new").build().toString()

    companion object
}
