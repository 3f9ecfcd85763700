/*
 * Tells whether a tile's audio fragment button should be suppressed, meaning shown as None; a null
 * book always yields true.
 */
package ru.calvovel.android.tiles.viewholder.ext

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase
import ru.calvovel.android.tiles.util.isBookAvailableForDownload
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus

internal fun checkIfShouldReturnNoneForAudioFragmentButton(
    bookInfo: BookInfoDomain?,
    isAudioFragmentInMiniPlayerEnabledUseCase: IsAudioFragmentInMiniPlayerEnabledUseCase,
    purchaseStatus: BookPurchaseStatus
): Boolean {
    return if (bookInfo == null) {
        true
    } else {
        // Because && binds tighter than ||, this is two alternatives: an audio book or a podcast
        // episode qualifies only when it is paid, not preorderable, not downloadable, not
        // available by subscription, and available.
        val conditionsForAddButton = bookInfo.isAudio && !bookInfo.isFree && !bookInfo.canPreorder && !bookInfo.isBookAvailableForDownload() &&
                bookInfo.availBySubscr != 1 && bookInfo.isAvailable || bookInfo.isPodcastEpisode && !bookInfo.isFree &&
                !bookInfo.canPreorder && !bookInfo.isBookAvailableForDownload() && bookInfo.availBySubscr != 1 && bookInfo.isAvailable
        // Any failed condition, a disabled mini-player feature or a purchase in progress for this
        // hub id suppresses the button.
        !conditionsForAddButton ||
                !isAudioFragmentInMiniPlayerEnabledUseCase() ||
                purchaseStatus.isPurchaseInProgress(bookInfo.hubId)
    }
}
