/*
 * Declares the contract for the book the player currently holds: loading it from cache or fresh,
 * optionally recalculating chapters, switching or clearing it, observing it as a state flow, and
 * exposing it to Media3 as a root item plus per-chapter media items.
 */
package ru.calvovel.android.player.shared.domain.repository

import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.player.shared.domain.models.BookPlayerX

interface BookPlayerXRepository {
    suspend fun reloadCurrentBookFromCache(): BookPlayerX?

    suspend fun getCurrentBookForPlayer(
        refreshBook: Boolean = false,
        recalculateChapters: Boolean = false,
    ): BookPlayerX?

    suspend fun setCurrentBook(bookId: Long, forFragment: Boolean)

    suspend fun clearCurrentBook()

    suspend fun refreshCurrentBook()

    fun clearInMemoryCache()

    /**
     * Nullable, so collectors must handle having no current book.
     */
    val bookPlayerXFlow: StateFlow<BookPlayerX?>

    suspend fun getRootMediaItem(): MediaItem?

    suspend fun getMediaItemList(): List<MediaItem>

    suspend fun getMediaItemById(chapterId: String): MediaItem?
}
