/*
 * Resets the posted sequence info, loads every page of the sequence's book list in ascending
 * order, then builds a SequenceInfo from that list, the sequence info scenario result and a book
 * count computed asynchronously. After posting the info, it prepares purchase data from the same
 * list and posts the converted subsequences. The full list has to be loaded first, because the
 * counting and the cover fallback both read it.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.calvovel.android.bookinfo.domain.sequence.convertSequenceDomainToSequence
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.RequestingBookType
import ru.calvovel.android.core.models.sequence.SequenceSortType

internal class SequenceViewModelLoadAllSequenceInfoClosure(
    private val viewModel: SequenceViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Clears any previously posted info before the reload starts.
        viewModel.sequenceInfoData.postValue(null)
        viewModel.loadArtListByUrlUseCase(
            ArtListUrlData.SequenceArtsUrl(
                viewModel.sequenceId,
                RequestingBookType.DEFAULT,
                SequenceSortType.SORT_ASC,
            ),
        )
        // Load every page of the sequence's book list before building the info
        while (viewModel.hasMoreArtListByUrlUseCase()) {
            viewModel.loadMoreArtListByUrlUseCase()
        }
        // With no list value, the method stops here, so the info stays null and no subsequences
        // are posted.
        val list = viewModel.subscribeBooksArtListUseCase().value ?: return
        val sequenceInfo = viewModel.getSequenceInfoScenario(viewModel.sequenceId)
        // A null scenario result also ends the method early, which skips prepareBuySequences and
        // the subsequence update.
        val domainSequenceInfo = sequenceInfo?.convertSequenceDomainToSequence() ?: return
        // The count runs in the caller's scope and is awaited inside the SequenceInfo constructor.
        val booksCountArray = scope.async(
            block = SequenceViewModelLoadAllSequenceInfoPrepareBooksCountClosure1x1(viewModel, list),
        )
        viewModel.sequenceInfoData.postValue(
            SequenceInfo(
                viewModel.sequenceId,
                viewModel.sequenceTitle,
                booksCountArray.await(),
                domainSequenceInfo.topArtIds?.map {
                    // Only a null topArtIds falls back to prepareCovers; an empty id list gives an
                    // empty cover list.
                    viewModel.resourceUrlGenerator.generateResourceUrl(it, null)
                } ?: viewModel.prepareCovers(list),
            ),
        )
        viewModel.prepareBuySequences(list)
        val sequencesList = viewModel.getSubsequenceUseCase(viewModel.sequenceId)
            .map { it.convertSequenceDomainToSequence() }
        // Subsequences are posted last, after the purchase data has been prepared.
        viewModel.subsequenceData.postValue(sequencesList)
    }
}
