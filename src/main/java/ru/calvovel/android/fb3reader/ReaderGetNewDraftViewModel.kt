/*
 * Checks once, on creation, whether the server holds a newer version of the open book than the
 * downloaded copy, and publishes the outcome as NewDraft. Drafts are offered to the user as
 * HasNewVersion, which downloadNewVersionDraft acts on or skipUpdate dismisses. Other books are
 * re-downloaded without asking.
 */
package ru.calvovel.android.fb3reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.di.managers.BookDownloadManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.downloadedbook.domain.GetDownloadedBookIdsInfoUseCase
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class ReaderGetNewDraftViewModel(
    private val readerBook: ReaderBook,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val getDownloadedBookIdsInfoUseCase: GetDownloadedBookIdsInfoUseCase,
    private val bookDownloadManager: BookDownloadManager,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    private val draftState: MutableStateFlow<NewDraft> = MutableStateFlow(NewDraft.None)
    val hasNewVersionDraft: StateFlow<NewDraft> = draftState.asStateFlow()

    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // FORCE_NETWORK asks for fresh data so the added date reflects the server; a null
            // result or null addedString leaves the state at None.
            val detailedBookInfo = getDetailedCardBookInfoUseCase.invoke(readerBook.hubId, RequestDataStrategy.FORCE_NETWORK)
            detailedBookInfo?.addedString?.let { addedDraftString ->
                hasNewVersionDraft(addedDraftString)
            }
        }
    }

    private suspend fun hasNewVersionDraft(addedDraftString: String) {
        // Without downloaded info or its added date there is nothing to compare, so the state
        // stays None.
        val addedDate = getDownloadedBookIdsInfoUseCase(readerBook.hubId)?.addedDate ?: return

        // The dates are compared as plain strings: downloaded "A" against server "B" differs,
        // giving HasNewVersion("B") for a draft.
        draftState.value = when (addedDate) {
            addedDraftString -> NewDraft.None
            else -> if(readerBook.isDraft){
                NewDraft.HasNewVersion(addedDraftString)
            } else {
                bookDownloadManager.downloadBookForUpdatedIfNecessary(readerBook.hubId, addedDraftString)
                NewDraft.None
            }
        }
    }

    fun downloadNewVersionDraft() {
        if (hasNewVersionDraft.value is NewDraft.HasNewVersion) {
            bookDownloadManager.downloadBookForUpdatedIfNecessary(
                readerBook.hubId,
                (hasNewVersionDraft.value as NewDraft.HasNewVersion).newAddedDate
            )
        }
    }

    /**
     * If the initial check finishes after this call, its result replaces SkipUpdate.
     */
    fun skipUpdate() {
        draftState.value = NewDraft.SkipUpdate
    }
}
