/*
 * Reports a secret room book being opened. The click data is built from the tab, the block, the
 * secret book's id and a type derived from bookInfo, then sent with the book's slider position.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal fun SecretRoomViewHolderViewModel.openBookAnalytics(
    homeTab: HomeTab,
    contentBlockSlider: ContentBlockSecretRoomSlider,
    secretBook: SecretBook,
    bookInfo: MiniBookDomain,
    position: Int
) {
    // The id comes from secretBook and the analytics type from bookInfo, so both arguments should
    // describe the same book.
    val vitrinaData = prepareVitrinaClickData(
        homeTab = homeTab,
        block = contentBlockSlider,
        bookId = secretBook.bookId,
        type = bookInfo.getTypeForAnalytics()
    )
    homepageAnalytic.sendOpenArt(data = vitrinaData, position = position)
}
