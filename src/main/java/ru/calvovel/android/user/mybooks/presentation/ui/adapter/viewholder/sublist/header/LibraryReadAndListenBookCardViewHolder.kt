/*
 * Binds and handles taps on a library book card, building on the base card view holder that
 * receives the binding, router, download manager and image manager. bindAvailability dims and
 * locks the card from the verdict and download flag, and tryOpenBook repeats the same verdict test
 * to choose the book card, audio player, text reader or a download-and-open request.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import androidx.core.view.isVisible

import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.databinding.ItemReadAndListenCardBinding
import ru.calvovel.android.user.mybooks.domain.repository.MyBookDownloadRepository
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class LibraryReadAndListenBookCardViewHolder(
    binding: ItemReadAndListenCardBinding,
    imageManager: ImageManager,
    bookDownloadManager: LTBookDownloadManager,
    myBooksScreenRouter: MyBooksScreenRouter,
    private val myBooksAnalytic: MyBooksAnalytic,
    private val bookDownloadRepository: MyBookDownloadRepository,
    private val logger: Logger
) : BaseReadAndListenBookCardViewHolder<LibraryReadAndListenBookCardListItem>(binding, bookDownloadManager, myBooksScreenRouter, imageManager) {

    override fun bindAvailability(item: LibraryReadAndListenBookCardListItem) {
        // A library verdict other than "direct_loan" means the book is locked behind the library
        val availableForListener = !item.libraryVerdict.isNullOrEmpty() && item.libraryVerdict != "direct_loan"
        // Full opacity needs both an unlocked verdict and a download, e.g. verdict null and
        // downloaded gives 1.0, while verdict "x" or not downloaded gives 0.5.
        val isAvailable = !availableForListener && item.isBookDownloaded
        val alpha = if (isAvailable) 1.0f else 0.5f
        with(binding) {
            linearLayoutBookCardContainer.alpha = alpha
            imageViewBookCardCover.alpha = alpha

            // Setting visibility both ways keeps a reused holder from still showing the lock of an
            // earlier item.
            bookCardLockView.isVisible = availableForListener
            if (availableForListener) bookCardLockView.showLibraryLock()
        }
    }

    override fun tryOpenBook(item: LibraryReadAndListenBookCardListItem?) {
        item?.let {
            // The click is reported before any branch, so it is logged even when nothing opens.
            myBooksAnalytic.clickOnBookFromSliderReadListen(item.artType, item.hubId)
            // Locked books open the book card instead of a player or reader, and nothing below
            // runs.
            if (!item.libraryVerdict.isNullOrEmpty() && item.libraryVerdict != "direct_loan") {
                myBooksScreenRouter.openBookCard(item.hubId, item.isAdultContent)
                return
            }
            if (item.isBookDownloaded) {
                if (item.isAnyAudio) {
                    myBooksScreenRouter.openAudioBook(item.hubId, false, true)
                } else {
                    myBooksScreenRouter.openTextBook(item.hubId)
                }
            } else {
                if (item.isAnyAudio) {
                    myBooksScreenRouter.openAudioBook(item.hubId, false, true)
                } else if (!bookDownloadManager.downloadInProgressForBook(item.hubId)) {
                    val message = "Download book source library book card ${item.hubId}"
                    logger.d(message)
                    bookDownloadRepository.downloadBookAndOpen(item.hubId)
                }
            }
        }
    }
}
