/*
 * Binds one read-and-listen book card and decides what a tap on it does. When a card is bound,
 * bindAvailability sets its transparency and lock badge from the item's availability, draft and
 * download flags. On a tap, tryOpenBook records analytics and then picks one action. It can open
 * the audio player or the text reader, start or cancel a download, show a dialog, open the
 * subscription screen, or launch subscription prolongation.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import androidx.core.view.isVisible
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.launcher.ProlongationOperatorSubscriptionLauncher
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.databinding.ItemReadAndListenCardBinding
import ru.calvovel.android.user.mybooks.domain.repository.MyBookDownloadRepository
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * binding, imageManager, bookDownloadManager and myBooksScreenRouter go to the base class.
 * tryOpenBook later uses bookDownloadManager and myBooksScreenRouter through that base class.
 */
internal class DefaultReadAndListenBookCardViewHolder(
    binding: ItemReadAndListenCardBinding,
    imageManager: ImageManager,
    bookDownloadManager: LTBookDownloadManager,
    myBooksScreenRouter: MyBooksScreenRouter,
    private val navigatorProvider: NavigatorProvider,
    private val prolongationOperatorSubscriptionLauncher: ProlongationOperatorSubscriptionLauncher,
    private val myBooksAnalytic: MyBooksAnalytic,
    private val bookDownloadRepository: MyBookDownloadRepository,
    private val appNavigator: AppNavigator,
    private val logger: Logger,
    private val showDialogUseCase: ShowDialogUseCase
): BaseReadAndListenBookCardViewHolder<DefaultReadAndListenBookCardListItem>(
    binding,
    bookDownloadManager,
    myBooksScreenRouter,
    imageManager
) {

    /**
     * A null item does nothing. For any other item, analytics fire before routing. The when
     * branches are checked in order, so availability wins over the draft and subscription checks.
     */
    override fun tryOpenBook(item: DefaultReadAndListenBookCardListItem?) {
        item?.let {
            myBooksAnalytic.clickOnBookFromSliderReadListen(item.artType, item.hubId)
            when {
                item.isBookAvailable -> {
                    if (item.isBookDownloaded) {
                        // Audio books open the player whether or not they are downloaded, so this
                        // branch and the one at 83 act the same.
                        if (item.isAnyAudio) {
                            myBooksScreenRouter.openAudioBook(
                                item.hubId,
                                forFragment = false,
                                openPlayer = true
                            )
                        } else {
                            myBooksScreenRouter.openTextBook(item.hubId)
                        }
                    } else {
                        if (item.isAnyAudio) {
                            myBooksScreenRouter.openAudioBook(
                                item.hubId,
                                forFragment = false,
                                openPlayer = true
                            )
                        } else {
                            // For a text book that is not downloaded, a tap starts
                            // download-then-open only if no download is running. A second tap
                            // during the download cancels it, so the card works as a start/cancel
                            // toggle.
                            if (!bookDownloadManager.downloadInProgressForBook(item.hubId)) {
                                logger.d("Download book source default book card ${item.hubId}")
                                bookDownloadRepository.downloadBookAndOpen(item.hubId)
                            } else if (bookDownloadManager.downloadInProgressForBook(item.hubId)) {
                                bookDownloadManager.cancelDownload(item.hubId)
                            }
                        }
                    }
                }

                // This branch is reached only for an unavailable book, and only when it is a draft
                // whose draft access is gone.
                item.isDraft && !item.isDraftAvailable -> {
                    showDialogUseCase.invoke(
                        ImmediatelyDialog.BookBecamePaidDialog(bookId = item.hubId)
                    )
                }

                item.isBookExpiredByLitresSubscription -> {
                    appNavigator.openLitresSubscription()
                }

                else -> {
                    // A null title or author is sent as an empty string. The cover and the audio
                    // flag are passed through unchanged.
                    val launchModel = BookProlongOperatorSubscription(
                        bookId = item.hubId,
                        title = item.title.orEmpty(),
                        author = item.authors.orEmpty(),
                        coverUrl = item.coverUrl,
                        isAnyAudio = item.isAnyAudio
                    )
                    // If the provider returns no navigation, nothing is launched, and the tap only
                    // records analytics.
                    navigatorProvider.provide()?.let {
                        prolongationOperatorSubscriptionLauncher.launch(
                            baseNavigation = it,
                            bookProlongOperatorSubscription = launchModel
                        )
                    }
                }
            }
        }
    }

    override fun bindAvailability(item: DefaultReadAndListenBookCardListItem) {
        val isAvailable = item.isBookAvailable
        val isDraftAvailable = item.isDraftAvailable
        val isBookDownloaded = item.isBookDownloaded
        // Cards are dimmed unless the book is available and downloaded
        val alpha = when {
            !isDraftAvailable -> 0.8f
            isAvailable && isBookDownloaded -> 1.0f
            else -> 0.5f
        }
        binding.linearLayoutBookCardContainer.alpha = alpha
        binding.imageViewBookCardCover.alpha = alpha

        // The lock shows only when the book is unavailable. Its style is then chosen below, and
        // the draft lock is checked before the default lock.
        binding.bookCardLockView.isVisible = !isAvailable
        if (!isDraftAvailable) binding.bookCardLockView.showDraftLock()
        else if (!isAvailable) binding.bookCardLockView.showDefaultLock()
    }
}
