/*
 * Picks the single action button shown for a book from its flags, the current user, the download
 * state and the Belverex value. resolve loads the Belverex value and the user once, then walks an
 * ordered when in which the first matching case wins, so earlier checks take priority over later
 * ones: a TTS audio book the user does not own gets the present button even if it is free. Labels
 * come from ResourceManager and are uppercased in most audio cases. The buy case builds its title
 * with the price text builder from PaymentsUtilsKt.
 */
package ru.calvovel.android.readerbutton

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.readerbutton.model.ActionButton
import ru.calvovel.android.readerbutton.model.BookButton
import ru.calvovel.android.readerbutton.model.ButtonColor
import ru.calvovel.android.readerbutton.model.DownloadBookButton
import ru.calvovel.android.readerbutton.model.None
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.belverexOneMonthPrice
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.belverex.BelverexService

/**
 * Keeps no state beyond its collaborators, so each resolve call reads fresh download, user and
 * Belverex data.
 */
class BookButtonResolver(
    private val downloadManager: LTBookDownloadManager,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val resourceManager: ResourceManager,
    private val paymentsUtilsKt: PaymentsUtilsKt,
    private val belverexService: BelverexService,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Suspends while the Belverex value and the user load, and returns None only for
     * soon-in-market books that match no earlier case.
     */
    suspend fun resolve(bookInfo: BookInfoDomain): BookButton {
        val belverex: Belverex? = belverexService.getBelverex()
        val user = requiredGetUserUseCase()
        // False when no user is returned, when the user is not a library user, or when the book is
        // not available in the library; only the library case below reads it.
        val isLibraryAvailable = user?.isLibraryUser == true && bookInfo.isAvailableInLibrary

        return when {
            // Checked first, so a TTS audio book the user does not own always gets the present
            // offer, whatever its price, gift or library state.
            bookInfo.isAnyAudio &&
                !bookInfo.isMine &&
                bookInfo.classifier.isTtsAudioBook() -> {
                ActionButton.GetAsPresentTtsActionButton(
                    title = resourceManager.getString(R.string.action_get_as_present).uppercase(),
                    buttonColor = ButtonColor.ORANGE,
                )
            }
            // Only non-audio books show download progress, so an audio book being downloaded moves
            // on to the later cases.
            !bookInfo.isAnyAudio && downloadManager.downloadInProgressForBook(bookInfo.hubId) -> {
                val progressForBook = downloadManager.getProgressForBook(bookInfo.hubId)

                if (progressForBook != null) {
                    val (downloaded, size) = progressForBook
                    val percentDownloaded =
                        ((100 * downloaded) / (if (size > 0) size else 100L)).toInt()
                    DownloadBookButton(percent = percentDownloaded)
                } else {
                    // The button gets a percent of -1 when the manager reports a download in
                    // progress but returns no progress.
                    DownloadBookButton(percent = -1)
                }
            }
            // An owned book that is already downloaded, or an owned podcast, does not stop here
            // and goes on to the later checks.
            bookInfo.isMine &&
                !bookInfo.isPodcast &&
                !downloadManager.isBookDownloaded(bookInfo.hubId) -> {
                ActionButton.DownloadActionButton(
                    title = resourceManager.getString(R.string.action_download).uppercase(),
                )
            }
            bookInfo.isBelverexExclusive -> {
                // A null belverex or a count of zero or less falls to the paid-subscription
                // offer.
                if (belverex?.maxPriceBooksCount?.let { it > 0 } == true) {
                    ActionButton.GetByBelverexActionButton(
                        title = resourceManager.getString(R.string.get_by_subscription),
                    )
                } else {
                    // Reached when the Belverex value cannot cover the book; the price from remote
                    // config is converted to an Int and formatted into the localized string.
                    val price = remoteConfig.belverexOneMonthPrice().toInt()
                    ActionButton.GetByBelverexWithAdditionalPaymentActionButton(
                        title = String.format(
                            resourceManager.getString(R.string.belverex_get_for_price),
                            price,
                        ),
                    )
                }
            }
            bookInfo.isFree -> {
                // Audio books get the uppercased free label, and other books get the take-as-free
                // text unchanged.
                val label = if (bookInfo.isAnyAudio) {
                    resourceManager.getString(R.string.player_label_free).uppercase()
                } else {
                    resourceManager.getString(R.string.action_take_as_free)
                }
                ActionButton.GetAsFreeActionButton(title = label)
            }
            bookInfo.isInGifts -> {
                // Both labels come from the same string, and only the audio one is uppercased.
                val label = if (bookInfo.isAnyAudio) {
                    resourceManager.getString(R.string.action_take_as_free).uppercase()
                } else {
                    resourceManager.getString(R.string.action_take_as_free)
                }
                ActionButton.GetAsGiftActionButton(title = label)
            }
            // For audio, the four-book-present text is uppercased and the button is orange; other
            // books reuse the take-as-free text on a dark orchid button.
            bookInfo.isAvailableFourBookPresent -> {
                val label = if (bookInfo.isAnyAudio) {
                    resourceManager.getString(R.string.four_book_present).uppercase()
                } else {
                    resourceManager.getString(R.string.action_take_as_free)
                }
                ActionButton.GetAsFourBookActionButton(
                    title = label,
                    buttonColor = if (bookInfo.isAnyAudio) {
                        ButtonColor.ORANGE
                    } else {
                        ButtonColor.DARK_ORCHID
                    },
                )
            }
            // Soon-in-market books are kept out of the library case, so they reach the None case
            // below.
            isLibraryAvailable && !bookInfo.isSoonInMarket -> {
                // Every library button is orange for audio; for other books cancel is gray and the
                // other two are green.
                val isAudio = bookInfo.isAnyAudio
                // A pending request is checked first, so the user is offered a cancel before any
                // instant or request option.
                if (bookInfo.isRequestedFromLibrary) {
                    val buttonLabel = if (isAudio) {
                        resourceManager.getString(R.string.action_cancel_request).uppercase()
                    } else {
                        resourceManager.getString(R.string.action_cancel)
                    }
                    ActionButton.LibraryCancelActionButton(
                        title = buttonLabel,
                        buttonColor = if (isAudio) {
                            ButtonColor.ORANGE
                        } else {
                            ButtonColor.GRAY
                        },
                    )
                } else if ("instant" == bookInfo.libraryAvailability) {
                    val buttonLabel = if (isAudio) {
                        resourceManager.getString(R.string.action_obtain_from_library_listen)
                            .uppercase()
                    } else {
                        resourceManager.getString(R.string.action_obtain)
                    }
                    ActionButton.LibraryInstantlyGetActionButton(
                        title = buttonLabel,
                        buttonColor = if (isAudio) {
                            ButtonColor.ORANGE
                        } else {
                            ButtonColor.GREEN
                        },
                    )
                } else {
                    val buttonLabel = if (isAudio) {
                        resourceManager.getString(R.string.action_request_from_librarian)
                            .uppercase()
                    } else {
                        resourceManager.getString(R.string.action_request)
                    }
                    ActionButton.LibraryRequestActionButton(
                        title = buttonLabel,
                        buttonColor = if (isAudio) {
                            ButtonColor.ORANGE
                        } else {
                            ButtonColor.GREEN
                        },
                    )
                }
            }
            bookInfo.isSoonInMarket -> {
                None
            }
            else -> {
                val isAudioBook = bookInfo.isAnyAudio
                paymentsUtilsKt.getBookPriceTextBuilder().run {
                    val isAllPaymentsEnabled = paymentsUtilsKt.isAllPaymentsEnabledForGpBuild
                    // In-app purchase counts as available when all payments are enabled or the
                    // book has an in-app name; otherwise the price gets an asterisk.
                    val isIapPaymentAvailable = isAllPaymentsEnabled ||
                        bookInfo.inAppName != null
                    // The in-app price pair is used only when all payments are off and the book
                    // has an in-app name; in every other case price and basePrice are used.
                    val price =
                        if (!isAllPaymentsEnabled && bookInfo.inAppName != null) {
                            bookInfo.inAppPrice
                        } else {
                            bookInfo.price
                        }
                    val basePrice =
                        if (!isAllPaymentsEnabled && bookInfo.inAppName != null) {
                            bookInfo.inAppBasePrice
                        } else {
                            bookInfo.basePrice
                        }

                    if (isAudioBook) {
                        setStartText(resourceManager.getString(R.string.action_buy))
                        setPrice(price)
                        addAsterisk(!isIapPaymentAvailable)

                        // The base price is added only when the book's regular price is below its
                        // regular base price.
                        if (bookInfo.price < bookInfo.basePrice) {
                            setBasePrice(basePrice)
                        }
                    } else {
                        // Non-audio books show only the price and the optional asterisk, with no
                        // buy prefix and no base price.
                        setPrice(price)
                        addAsterisk(!isIapPaymentAvailable)
                    }

                    // The builder's result, built with a null argument, becomes the button title.
                    ActionButton.BuyActionButton(title = build(null).toString())
                }
            }
        }
    }
}
