/*
 * Placeholder genre with a fixed id, flagged as a stub.
 */
package ru.calvovel.android.models.genre

import ru.calvovel.android.core.models.genre.CollectionGenre

data class SamizdatGenre(
    override var title: String
): CollectionGenre {
    /**
     * Declared in the body, so equality and hashCode depend only on title.
     */
    override val id: Long = 5678

    override fun stubGenre(): Boolean = true
}
