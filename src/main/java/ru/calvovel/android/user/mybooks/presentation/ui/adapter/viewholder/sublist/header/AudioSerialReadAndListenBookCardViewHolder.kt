/*
 * Binds an audio serial card on top of the base read-and-listen card holder, adding the last read
 * chapter label, dimming and locking the card by availability, and routing a tap. A tap logs
 * analytics and then, checked in this order, opens the audio book, shows a became-paid dialog,
 * opens the subscription screen or launches an operator subscription prolongation. The first four
 * constructor parameters go to the base class, and the rest serve only tap handling.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header

import androidx.core.view.isVisible
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.prolong.dialog.entity.BookProlongOperatorSubscription
import ru.calvovel.android.subscription.prolong.dialog.launcher.ProlongationOperatorSubscriptionLauncher
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.databinding.ItemReadAndListenCardBinding
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class AudioSerialReadAndListenBookCardViewHolder(
    binding: ItemReadAndListenCardBinding,
    imageManager: ImageManager,
    bookDownloadManager: LTBookDownloadManager,
    myBooksScreenRouter: MyBooksScreenRouter,
    private val navigatorProvider: NavigatorProvider,
    private val prolongationOperatorSubscriptionLauncher: ProlongationOperatorSubscriptionLauncher,
    private val appNavigator: AppNavigator,
    private val showDialogUseCase: ShowDialogUseCase,
    private val myBooksAnalytic: MyBooksAnalytic,
) : BaseReadAndListenBookCardViewHolder<AudioSerialReadAndListenBookCardListItem>(
    binding,
    bookDownloadManager,
    myBooksScreenRouter,
    imageManager
) {

    override fun bind(item: AudioSerialReadAndListenBookCardListItem) {
        super.bind(item)

        val serialLastReadChapterNumber = item.serialLastReadChapterNumber
        // Visibility is set on every bind, so a recycled holder whose new item has no chapter
        // number hides the label.
        binding.tvProgressChapter.isVisible = serialLastReadChapterNumber != null
        if (serialLastReadChapterNumber != null) {
            binding.tvProgressChapter.text = holderContext().getString(
                R.string.audio_serial_chapter_number,
                serialLastReadChapterNumber
            )
        }
    }

    override fun bindAvailability(item: AudioSerialReadAndListenBookCardListItem) {
        // Draft unavailability is checked first: with isDraftAvailable false and isBookAvailable
        // false the alpha is 0.8, not 0.5.
        val alpha = when {
            !item.isDraftAvailable -> 0.8f
            !item.isBookAvailable -> 0.5f
            else -> 1.0f
        }

        binding.linearLayoutBookCardContainer.alpha = alpha
        binding.imageViewBookCardCover.alpha = alpha

        // The lock shows only when the book is unavailable, and the branch below picks the draft
        // or the default lock style.
        binding.bookCardLockView.isVisible = !item.isBookAvailable
        if (!item.isDraftAvailable) {
            binding.bookCardLockView.showDraftLock()
        } else if (!item.isBookAvailable) {
            binding.bookCardLockView.showDefaultLock()
        }
    }

    override fun tryOpenBook(item: AudioSerialReadAndListenBookCardListItem?) {
        // A null item does nothing, not even analytics.
        item?.apply {
            // Logged before any branch, so every tap on a non-null item is counted.
            myBooksAnalytic.clickOnBookFromSliderReadListen(artType, hubId)
            when {
                isBookAvailable -> myBooksScreenRouter.openAudioBook(this.hubId, false, true)
                // Reached only for unavailable books, so an unavailable draft whose draft access
                // is gone gets the became-paid dialog.
                isDraft && !item.isDraftAvailable -> showDialogUseCase(
                    ImmediatelyDialog.BookBecamePaidDialog(hubId)
                )

                // An unavailable book that is not a lost draft and has not expired by subscription
                // falls through to operator prolongation below.
                isBookExpiredByLitresSubscription -> appNavigator.openLitresSubscription()
                else -> {
                    val subscription = BookProlongOperatorSubscription(
                        this.hubId,
                        title.orEmpty(),
                        authors.orEmpty(),
                        coverUrl,
                        isAnyAudio,
                    )
                    // If the provider gives no navigator, the prolongation is skipped with no
                    // feedback.
                    navigatorProvider.provide()?.also {
                        prolongationOperatorSubscriptionLauncher.launch(it, subscription)
                    }
                }
            }
        }
    }
}
