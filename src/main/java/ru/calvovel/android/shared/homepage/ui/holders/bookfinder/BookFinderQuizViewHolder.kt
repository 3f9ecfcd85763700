/*
 * Hosts the book-finder quiz block of the homepage inside a view group that switches between
 * loading, error and content states. On construction it shows a shimmer placeholder and makes the
 * retry button reload quiz data through the view model. Once the content binding is ready, it
 * installs a Compose UI that redraws whenever contentStateFlow emits a non-null state. The
 * overridden state hooks switch the visible state and, after content or an error, report rendering
 * to the view model. Quiz interactions in the Compose UI are forwarded to view model methods.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.BookFinderQuiz
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.BookFinderQuizFavouriteClickHandler
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.BookFinderQuizOpenBookHandler
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.QuizShimmerPlaceholder
import ru.calvovel.android.shared.homepage.ui.holders.itemViewModel
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import ru.calvovel.android.slider.R
import ru.calvovel.android.slider.databinding.StoreMainTabBookListUpdatedBinding

class BookFinderQuizViewHolder(
    val view: HomepageBlockViewGroup<StoreMainTabBookListUpdatedBinding>,
    override val homeTab: HomeTab
) : BlockViewHolder<BlockLoadedState.BookFinderQuizLoadedState, BookFinderQuizViewHolderViewModel, ContentBlockBookFinderQuiz>(
    view
) {

    /**
     * The holder starts in the loading state before any data arrives.
     */
    init {
        view.showLoading()
        // The lookup is null-safe, so a loading layout without cvQuizPlaceholder simply shows no
        // shimmer.
        view.loading.findViewById<ComposeView>(R.id.cvQuizPlaceholder)?.setContent {
            QuizShimmerPlaceholder()
        }
        view.setRetryButtonClickListener { viewModel.loadQuizData() }
        // Composition is set up only after the asynchronously prepared content binding exists;
        // while the collected state is null, nothing is drawn.
        view.contentAsync.whenBindingReady {
            it.composable.setContent {
                contentStateFlow.collectAsState().value?.let {
                    ViewHolderUi(
                        title = contentBlock.title,
                        subTitle = contentBlock.subTitle,
                        state = it.bookFinderState,
                        pagerState = viewModel.pagerState
                    )
                }
            }
        }
    }

    @Composable
    fun ViewHolderUi(
        title: String,
        subTitle: String?,
        state: BookFinderState,
        pagerState: PagerState
    ) {
        // Both handler objects are rebuilt on each recomposition, so they capture the viewModel
        // and contentBlock current at that moment.
        BookFinderQuiz(
            title = title,
            subTitle = subTitle,
            state = state,
            onFavouriteClick = BookFinderQuizFavouriteClickHandler(viewModel, homeTab, contentBlock),
            onBookClick = BookFinderQuizOpenBookHandler(viewModel, homeTab, contentBlock),
            onOptionCLick = viewModel::onOptionCLick,
            onNextClick = viewModel::onNextClick,
            onPrevClick = viewModel::onPrevClick,
            onRestartClick = viewModel::restartQuiz,
            pagerState = pagerState,
            onPagerScrolled = { viewModel.onPagerScrolled() }
        )
    }

    override fun provideViewModel(
        viewModelStore: ViewModelStore,
        block: ContentBlockBookFinderQuiz
    ): BookFinderQuizViewHolderViewModel {
        // The block and homeTab are passed as parameters for building the view model from the
        // given store; the delegate is read once, on return.
        val viewModel by itemViewModel<BookFinderQuizViewHolderViewModel>(viewModelStore) {
            parametersOf(block, homeTab)
        }
        return viewModel
    }

    override fun onContentLoaded(
        viewModel: BookFinderQuizViewHolderViewModel,
        content: BlockLoadedState.BookFinderQuizLoadedState
    ): Unit = with(view) {
        showContent()
        // Posted so the render report runs after showContent has been applied to the view, not during the
        // state dispatch that triggered it.
        post { viewModel.onRecyclerItemsRender() }
    }

    /**
     * Only the view state changes here; no render report is sent while loading, unlike the content
     * and error paths.
     */
    override fun onLoading(viewModel: BookFinderQuizViewHolderViewModel): Unit = with(view) {
        showLoading()
    }

    override fun onError(
        viewModel: BookFinderQuizViewHolderViewModel,
        networkFailure: CommonNetworkFailure
    ): Unit = with(view) {
        showError()
        // Posted for the same reason as above: the render report runs only after the error view is
        // shown.
        post {
            viewModel.onRecyclerItemsRender()
        }
    }
}
