/*
 * Keeps the mini art block in step with the last closed book. Each emitted book id is looked up
 * and turned into a reader card, or the block is cleared. collectLatest cancels a lookup still
 * running when a newer id arrives, so a slow fetch cannot overwrite a later state. The collection
 * runs on the IO dispatcher and suspends for as long as the id flow keeps emitting.
 */
package ru.calvovel.android.miniartblock.scenario

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.getArtTypeWithPdf
import ru.calvovel.android.miniartblock.model.MiniArtBlock
import ru.calvovel.android.miniartblock.usecase.UpdateMiniArtBlockUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.lastopenedbook.domain.ObserveLastCloseBookId

class ObserveArtForMiniArtBlockScenario(
    private val updateMiniArtBlockUseCase: UpdateMiniArtBlockUseCase,
    private val getBookUseCase: GetBookUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val observeLastCloseBookId: ObserveLastCloseBookId
) {
    suspend operator fun invoke() = withContext(coroutineDispatcherProvider.io()) {
        observeLastCloseBookId()
            .collectLatest { bookId ->
                val lastReadBook =
                    if (bookId <= 0) null else getBookUseCase(
                        bookId = bookId,
                        requestDataStrategy = RequestDataStrategy.CACHE_OR_NETWORK
                    )
                // Ids of zero or below skip the lookup and are handled like a missing book, so the
                // block is set to None.
                if (lastReadBook != null) {
                    // No update is sent here, so whatever block was shown before stays in place.
                    if (lastReadBook.isAnyAudio) {
                        // Мы не показываем мини карточку для аудио
                    } else {
                        // Owned books are never previews; any other book is a preview unless
                        // availBySubscr equals 1.
                        val isAvailableWithSubscription = if(lastReadBook.isMine){
                            false
                        } else {
                            lastReadBook.availBySubscr != 1
                        }
                        // readPercent is divided by 100 to get a fraction, for example 45 becomes
                        // 0.45.
                        updateMiniArtBlockUseCase(
                            MiniArtBlock.MiniFb3PdfWebtoonReader(
                                bookId = lastReadBook.hubId,
                                coverUrl = lastReadBook.coverUrl,
                                title = lastReadBook.title,
                                author = lastReadBook.authors.orEmpty(),
                                percent = lastReadBook.readPercent / 100f,
                                artType = lastReadBook.getArtTypeWithPdf(),
                                isPreview = isAvailableWithSubscription
                            )
                        )
                    }
                } else {
                    updateMiniArtBlockUseCase(MiniArtBlock.None)
                }
            }
    }
}
