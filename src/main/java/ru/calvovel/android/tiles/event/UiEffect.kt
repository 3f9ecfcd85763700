/*
 * Declares a sealed set of UI effects, each carrying the book id or book data needed to archive,
 * delete, mark, open or pause a book, or to show a toast.
 */
package ru.calvovel.android.tiles.event

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

sealed interface UiEffect {

    /**
     * None carries no data and is a single shared instance, so match it with `is` or `==`.
     */
    object None : UiEffect

    data class ShowToast(val text : String)  : UiEffect

    data class AddBookToArchive(val bookId : Long)  : UiEffect

    data class PauseAudiobook(val bookInfo: BookInfoDomain) : UiEffect

    data class OpenBook(val bookInfo: BookInfoDomain) : UiEffect

    data class OpenFakeBook(val bookInfo: BookInfoDomain) : UiEffect

    data class OpenTextBookInReadApp(val bookId : Long, val listName : String?) : UiEffect

    data class OpenAudiobook(val bookInfo: BookInfoDomain, val forFragment: Boolean, val openPlayer: Boolean) : UiEffect

    data class DeleteBook(val bookInfo: BookInfoDomain) : UiEffect

    /**
     * isFinishedChanged is a plain Int, and no range is enforced here.
     */
    data class MarkAsRead(
        val bookId: Long,
        val isFinishedChanged: Int
    ) : UiEffect

    data class RemoveFromMyBooks(
        val bookId: Long
    ) : UiEffect

    /**
     * toastText may be null, so consumers must handle a missing message.
     */
    data class BookWasPutToArchive(val bookId: Long, val toastText: String?) : UiEffect

    data class BookShelvesChanged(val bookId: Long, val toastText: String?) : UiEffect

}
