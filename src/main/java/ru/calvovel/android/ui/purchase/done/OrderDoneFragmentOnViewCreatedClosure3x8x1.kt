/*
 * Handles a click on the order-done sticky button. It logs the click, leaves the screen, starts
 * playing the book, and then reports that checkout is closed.
 */
package ru.calvovel.android.ui.purchase.done

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class OrderDoneFragmentOnViewCreatedClosure3x8x1(
    private val fragment: OrderDoneFragment,
    private val bookMainInfo: MiniBookDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            analytics.trackOrderDoneStickyButtonClick()

            // Turned off before the back press so that leaving the screen this way is not counted
            // as a back-button press.
            isBackButtonTrackingEnabled = false
            activity?.onBackPressed()
            booksService.playBook(bookMainInfo)
            notifyCheckoutClosed()
        }
    }
}
