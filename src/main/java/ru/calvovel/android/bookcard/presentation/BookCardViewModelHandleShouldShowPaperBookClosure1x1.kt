/*
 * A suspending function object that, when invoked, makes the view model emit a delayed
 * scroll-to-paper-banner event for the position captured at construction.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.presentation.model.ScrollToPaperBannerDelayed

internal class BookCardViewModelHandleShouldShowPaperBookClosure1x1(
    private val viewModel: BookCardViewModel,
    private val paperPosition: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shootEvent(
            ScrollToPaperBannerDelayed(position = paperPosition)
        )
    }
}
