/*
 * Replaces the bookmark list stored locally for one art id by passing it to the repository, with a
 * blocking variant for callers that cannot suspend.
 */
package ru.calvovel.android.bookmark.domain.text.usecase

import kotlinx.coroutines.runBlocking
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote

class OverrideBookmarkListInLocalStorageUseCase(
    private val bookmarkRepository: BookmarkRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    suspend operator fun invoke(artId: Long, newBookmarkList: List<SelectionNote>) {
        bookmarkRepository.overrideBookmarkListInLocalStorage(artId, newBookmarkList)
    }

    /**
     * runBlocking holds the calling thread until the repository write finishes on the IO
     * dispatcher.
     */
    @Deprecated("Использовать только из Java кода.")
    fun invokeJava(artId: Long, newBookmarkList: List<SelectionNote>) = runBlocking(coroutineDispatcherProvider.io()) {
        invoke(artId, newBookmarkList)
    }
}
