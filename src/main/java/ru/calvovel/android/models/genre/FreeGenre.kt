/*
 * Stub collection genre with a caller-supplied title and a fixed id.
 */
package ru.calvovel.android.models.genre

import ru.calvovel.android.core.models.genre.CollectionGenre

data class FreeGenre(override var title: String): CollectionGenre {
    override val id = 4L
    override fun stubGenre() = true
}
