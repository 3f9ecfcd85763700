/*
 * Reads the bookmarks marked for deletion for one artId from the repository, either through a
 * suspend call or through a blocking wrapper that runs the same call on the IO dispatcher.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote

class GetMarkedToDeleteBookmarkListUseCase(
    private val repository: BookmarkRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(artId: Long): List<SelectionNote> {
        return repository.getMarkedToDeleteBookmarkList(artId)
    }

    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(artId: Long): List<SelectionNote> {
        // Blocks the calling thread until the repository call finishes on the IO dispatcher.
        return runBlocking(dispatcherProvider.io()) { invoke(artId) }
    }
}
