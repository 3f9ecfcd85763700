/*
 * Gives the player a book's high-quality cover and its service class.
 */
package ru.calvovel.android.player.shared

import ru.calvovel.android.core.models.book.domain.ArtCover

interface SharedPlayerDependencyProvider {
    fun generateHighQualityImageUrl(bookId: Long): ArtCover
    fun getPlayerXServiceClass(): Class<*>
}
