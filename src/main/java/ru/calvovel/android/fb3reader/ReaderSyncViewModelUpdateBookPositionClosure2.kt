/*
 * Works out the reading progress for the view model's current book, stores it, and when the book's
 * position pointer differs from the one saved locally, writes a new position record and restarts
 * the background sync. The progress percent goes into both the read-percent update and the saved
 * record. The view model's syncJob is cancelled before a new job is assigned, so the field holds
 * only the newest job launched here.
 */
package ru.calvovel.android.fb3reader

import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.bookposition.domain.model.PositionPointer

internal class ReaderSyncViewModelUpdateBookPositionClosure2(
    private val viewModel: ReaderSyncViewModel,
    private val positionPointer: PositionPointer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val book = viewModel.readerBook
        val localPosition = viewModel.getBookPositionFromLocalUseCase(book.hubId)

        // Books that are neither owned nor free to read report a fifth of the progress
        val positionPercent = if (!book.isMine && !viewModel.appConfigurationProvider.appConfiguration.isReadFree) {
            // Rounds 20% of the progress, so 50 becomes 10 and 47 becomes 9.4, which rounds to 9.
            round(book.positionPercent * 0.2f)
        } else {
            book.positionPercent.toFloat()
        }
        // Skipped when hubId is -2L; toInt truncates any fraction.
        if (book.hubId != -2L) viewModel.setReadPercentUseCase(book.hubId, positionPercent.toInt())

        // Also returns when both pointers are null, so nothing is saved and no sync starts.
        if (localPosition?.pointer == book.currentPosition?.pointer) return

        // Reuses the local record's id and version when one exists, otherwise uses a random UUID;
        // a missing pointer is saved as "/0/0".
        val lastSyncPosition =
            BookPositionDomain(
                localPosition?.id ?: UUID.randomUUID().toString(),
                book.hubId,
                book.currentPosition?.pointer ?: "/0/0",
                viewModel.timeUtils.getCurrentDateAndTimeInIsoWithTimeZone(),
                positionPercent,
                false,
                localPosition?.version,
                book.isEpub()
            )
        viewModel.updateBookPositionInLocalStorageUseCase(lastSyncPosition)

        // Cancelling first stops an earlier sync from running alongside the new one.
        viewModel.syncJob?.cancel()
        viewModel.syncJob = viewModel.viewModelScope.launch(
            viewModel.coroutineDispatcherProvider.io(),
            block = ReaderSyncViewModelUpdateBookPositionClosure2x1(viewModel, positionPointer)
        )
    }
}
