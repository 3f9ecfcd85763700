/*
 * Stub collection genre with a fixed id whose base art list path requests drafts only.
 */
package ru.calvovel.android.models.genre

import ru.calvovel.android.core.models.genre.CollectionGenre

data class DraftGenre(override var title: String): CollectionGenre {
    override val baseArtListUrl = "/api/arts/facets?only_drafts=true"
    override val id = 223845L
    override fun stubGenre() = true
}
