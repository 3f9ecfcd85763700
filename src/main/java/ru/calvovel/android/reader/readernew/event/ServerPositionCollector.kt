package ru.calvovel.android.reader.readernew.event

import kotlinx.coroutines.flow.first
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain

/**
 * Applies a server position once the reader has finished rendering, if showing the start
 * position dialog is allowed.
 */
internal suspend fun ReaderEventRouter.emitPosition(domain: BookPositionDomain) {
    if (!startPositionPolicy.canShowDialogPositionOnStart) return
    // Suspends until rendering is no longer loading, so the position is applied to a rendered
    // book.
    viewModel.state.first { state -> !state.renderProgress.isLoading() }
    viewModel.applyServerPosition(domain.pointer)
}
