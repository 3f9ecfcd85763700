/*
 * Runs DeleteDownloadedBooksUseCase in the background when deleteBooksFiles is called. It returns
 * at once and exposes no result or error state.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.downloadedbook.domain.DeleteDownloadedBooksUseCase

class DeleteAllBooksFilesDialogViewModel(
    private val deleteDownloadedBooksUseCase: DeleteDownloadedBooksUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    fun deleteBooksFiles() {
        // The work is bound to viewModelScope, so clearing the ViewModel cancels a deletion still
        // running on the IO dispatcher.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            deleteDownloadedBooksUseCase.invoke()
        }
    }

}
