/*
 * Groups the one-off events of the my-books screen under MyBooksEvents. Every event implements
 * SingleLiveEvent, and seven of the ten carry either a whole BookInfoDomain or only a book id.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import androidx.annotation.StringRes

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.mvvm.SingleLiveEvent

interface MyBooksEvents {
    data class OpenBook(val bookInfo: BookInfoDomain) : SingleLiveEvent
    data class DeleteBook(val bookInfo: BookInfoDomain) : SingleLiveEvent
    data class DeleteFromMyBooks(val bookId: Long) : SingleLiveEvent
    data class AddBookToShelf(val bookId: Long) : SingleLiveEvent
    /**
     * Carries a string resource id rather than text, so the receiver must resolve it, unlike
     * ShowToast, which carries ready text.
     */
    data class ErrorEvent(@StringRes val errorTitleResId: Int) : SingleLiveEvent
    data class OpenWriteReview(val bookId: Long) : SingleLiveEvent
    data class AddBookToArchive(val bookId: Long) : SingleLiveEvent
    data class ShowToast(val text: String) : SingleLiveEvent
    data class OpenAudiobook(val bookInfo: BookInfoDomain, val forFragment: Boolean, val openPlayer: Boolean) : SingleLiveEvent
    /**
     * Asks the screen to open the cloud info screen.
     */
    data object OpenCloudInfo : SingleLiveEvent
}
