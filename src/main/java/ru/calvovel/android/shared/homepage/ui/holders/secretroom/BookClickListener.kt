/*
 * Turns a slider tile click, given as book and position, into the view model's onBookClick call,
 * adding the tab and block fixed at construction.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

class BookClickListener(
    val block: ContentBlockSecretRoomSlider,
    val tab: HomeTab,
    val viewModel: SecretRoomViewHolderViewModel
) : Function2<SecretBook, Int, Unit> {

    override fun invoke(book: SecretBook, position: Int) {
        viewModel.onBookClick(book, position, tab, block)
    }
}
