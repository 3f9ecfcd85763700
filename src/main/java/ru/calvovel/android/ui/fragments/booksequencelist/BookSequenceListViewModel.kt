/*
 * View model for a book-sequence list that adds nested-sequence info to the base book list. The
 * Factory builds it and calls initRepository before handing it over, which starts collecting the
 * repository's nestedSequences flow on bgScope and posting each value to nestedSequences.
 * onCleared cancels that collection.
 */
package ru.calvovel.android.ui.fragments.booksequencelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.repository.FlowableSequenceBooksRepository
import ru.calvovel.android.ralvifen.repository.NestedSequenceInfo
import ru.calvovel.android.ui.fragments.booklists.BaseBookListViewModel

internal open class BookSequenceListViewModel(repository: FlowableSequenceBooksRepository) :
        BaseBookListViewModel(repository) {

    class Factory(private val booksRepo: FlowableSequenceBooksRepository) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast; initRepository has already run when the model is returned.
            return BookSequenceListViewModel(booksRepo).apply { initRepository() } as T
        }
    }

    object ViewModelsProvider {
        fun provideBookSequenceListViewModel(booksRepo: FlowableSequenceBooksRepository) =
            Factory(booksRepo)
    }

    private val mutableNestedSequences = MutableLiveData<NestedSequenceInfo>()
    val nestedSequences: LiveData<NestedSequenceInfo> = mutableNestedSequences

    override fun initRepository() {
        super.initRepository()
        bgScope.launch {
            (booksRepo as FlowableSequenceBooksRepository).nestedSequences.collect {
                // postValue because collection runs on the background scope, not the main thread.
                mutableNestedSequences.postValue(it)
            }
        }
    }

    override fun onCleared() {
        // Cancels running children only, leaving bgScope's own job active.
        bgScope.coroutineContext.cancelChildren()
    }
}
