/*
 * For draft books, fetches book info from the network and compares its added-date string with the
 * one stored for the downloaded copy. hasNewVersionDraft becomes true when the two strings differ.
 * It starts false and changes only after loadData has been called.
 */
package ru.calvovel.android.fb3reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class ReaderUpdateDataDraftViewModel(
    private val readerBook: ReaderBook,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getDownloadedBookIdsInfoUseCase: GetDownloadedBookIdsInfoUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {
    private val mutableHasNewVersionDraft = MutableStateFlow(false)
    val hasNewVersionDraft: StateFlow<Boolean> = mutableHasNewVersionDraft.asStateFlow()

    /**
     * Leaves the flag unchanged when no downloaded info or date exists; for example, "A" against
     * "B" sets it to true, and equal strings set it back to false.
     */
    private suspend fun hasNewVersionDraft(addedString: String) {
        val downloadedBookInfo = getDownloadedBookIdsInfoUseCase(readerBook.hubId)
        val downloadedBookAddedString = downloadedBookInfo?.addedDate
        if (downloadedBookAddedString != null) {
            mutableHasNewVersionDraft.value = downloadedBookAddedString != addedString
        }
    }

    fun loadData() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Non-draft books make no network request, so the flag stays false.
            if (!readerBook.isDraft) return@launch

            val bookInfo = getDetailedCardBookInfoUseCase(readerBook.hubId, RequestDataStrategy.FORCE_NETWORK)
            // A null result or null addedString leaves the flag unchanged.
            bookInfo?.addedString?.let { hasNewVersionDraft(it) }
        }
    }
}
