/*
 * Collection genre with a caller-supplied title, a fixed id, and stubGenre returning true.
 */
package ru.calvovel.android.models.genre

import ru.calvovel.android.core.models.genre.CollectionGenre

data class AuthorsGenre(override var title: String): CollectionGenre {
    override val id = 5678L
    override fun stubGenre() = true
}
