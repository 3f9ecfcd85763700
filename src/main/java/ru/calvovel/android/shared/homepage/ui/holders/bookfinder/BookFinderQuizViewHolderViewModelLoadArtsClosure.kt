/*
 * Loads the book recommendations for the quiz block. The request url is either the given url or
 * the block's content url with the selected answers added as query parameters. The block state is
 * then set to LoadingArts, and the use case is called. In the `map` step on its result, the books
 * are turned into slider items and published as ArtsByQuizResult.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import android.net.Uri

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class BookFinderQuizViewHolderViewModelLoadArtsClosure(
    private val viewModel: BookFinderQuizViewHolderViewModel,
    private val url: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = viewModel.uiState.value
        @Suppress("UNCHECKED_CAST")
        val state = ((currentState as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>)
            ?.content?.bookFinderState as? BookFinderState.Quiz)

        // Without an explicit url, the selected quiz answers become query parameters of the content url
        val urlWithParams = url ?: with(Uri.parse(viewModel.contentBlock.contentUrl)) {
            // Each answered question adds its query key; a question with no selected option adds
            // nothing.
            buildUpon().apply {
                // When uiState does not hold a Quiz, state is null, no parameters are appended and
                // the plain content url is requested.
                state?.questions?.forEach { question ->
                    question.options.firstOrNull { it.isSelected }?.let { option ->
                        appendQueryParameter(question.questionQueryValue.query, option.name)
                    }
                }
            }.build().toString()
        }
        // The url must be built before this update, because replacing the state with LoadingArts
        // removes the quiz answers from uiState.
        viewModel.uiState.update {
            LoadedBlock(BlockLoadedState.BookFinderQuizLoadedState(BookFinderState.LoadingArts))
        }

        viewModel.loadPromoBooksUseCase(urlWithParams)
            .map {
                // The mapper's output is converted because ArtsByQuizResult takes a
                // PersistentList.
                val arts = viewModel.artSliderItemMapper.map(it).toPersistentList()
                viewModel.uiState.update {
                    LoadedBlock(BlockLoadedState.BookFinderQuizLoadedState(BookFinderState.ArtsByQuizResult(arts)))
                }
            }
    }
}
