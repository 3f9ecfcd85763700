/*
 * Removes a book from the user's collection and cleans up after it. It looks up the book, deletes
 * fragment audio if present, asks the repository to hide the book, deletes its files, decrements
 * the count for its section and clears stored last-opened keys when they point to it. The steps
 * run in sequence, and no step's result stops the later ones.
 */
package ru.calvovel.android.user.mybooks.domain.usecase

import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class DeleteUserArtFromMyBooksScenario(
    private val myBooksRepository: MyBooksRepository,
    private val updateMyBooksCountUseCase: UpdateMyBooksCountUseCase,
    private val downloader: LTBookDownloadManager,
    private val getBookUseCase: GetBookUseCase,
    private val ltPreferences: LTPreferences,
    private val logger: Logger
) {
    suspend operator fun invoke(artId: Long, bookSectionType: BookSectionType) {
        logger.i("logs4support::", "User deleted book $artId from my books. Delete book files")
        // If no book comes back, only the fragment audio check is skipped; hiding, file deletion
        // and the count update still run.
        val book = getBookUseCase(artId, RequestDataStrategy.CACHE_OR_NETWORK)
        book?.let {
            if(downloader.hasFragmentAudioFile(it)) {
                downloader.deleteBookFragmentFilesSuspend(artId)
            }
        }
        // The Either result is discarded, so a network failure here still lets file deletion and
        // the count decrement go ahead.
        myBooksRepository.hideUserArtFromMyBooks(artId)
        downloader.deleteBookFiles(artId, true)
        // Lowers only the given section, by one; e.g. a purchased book sends a map of purchased to
        // -1.
        updateMyBooksCountUseCase(mapOf(bookSectionType to -1))
        // Forget the last opened book if it is the one just removed
        if (ltPreferences.getLong(
                "ru.calvovel.android.reader.last.open.book.hubid",
                1L
            ) == artId
        ) {
            // The reader key and the player key are removed together, only when the stored id
            // equals artId.
            ltPreferences.remove("ru.calvovel.android.reader.last.open.book.hubid")
            ltPreferences.remove("InPlayerBookInteractor.PARAM_BOOK_IN_PLAYER_KEY")
        }

    }
}
