/*
 * Renders the book-finder quiz block of the home page from its view model's state.
 * BookFinderQuizBlock gets a scoped view model from Koin and collects its state with lifecycle
 * awareness. It builds one remembered set of callbacks and maps each state class to nothing, an
 * error view, a shimmer or the loaded quiz. BookFinderQuizLoadedBlock wraps the quiz in a
 * visibility-aware wrapper and passes the callbacks and the view model's pager state into
 * BookFinderQuiz.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import app.di.typed
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

/**
 * The key is built from the block's hash code, so a block whose hash changes gets a separate view
 * model instance even inside the same id scope. The block and tab reach the view model's factory
 * through parametersOf.
 */
@Composable
fun BookFinderQuizBlock(
    contentBlock: ContentBlockBookFinderQuiz,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect
) {
    // The view model lives in a Koin scope tied to the content block id
    val viewModel = koinViewModel<BookFinderQuizViewHolderViewModel>(
        parameters = { parametersOf(contentBlock, homeTab) },
        scope = rememberKoinScope(
            getKoin().getOrCreateScope(
                contentBlock.id,
                StringQualifier("content_block_slider_scope")
            )
        ),
        key = contentBlock.hashCode().toString()
    )
    // Collection pauses while the lifecycle is below STARTED. Reading uiState.value in the when
    // below makes this function recompose on each new state.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    // Remembered per view model, block and tab, so the handlers follow the current ones.
    val callBacks = remember(viewModel, homeTab, contentBlock) {
        // Favourite, book-click and full-visibility handlers are objects that capture the tab and
        // block. The other callbacks are bound references straight to view-model methods.
        QuizCallBacks(
            onFavouriteClick = BookFinderQuizFavouriteClickHandler(viewModel, homeTab, contentBlock),
            onBookClick = BookFinderQuizOpenBookHandler(viewModel, homeTab, contentBlock),
            onOptionCLick = viewModel::onOptionCLick,
            onNextClick = viewModel::onNextClick,
            onPrevClick = viewModel::onPrevClick,
            onRestartClick = viewModel::restartQuiz,
            onBecameFullyVisible = BookFinderQuizSetup(viewModel, contentBlock, homeTab, 0),
            onPagerScrolled = viewModel::onPagerScrolled

        )
    }
    // Keyed on the view model, so the effect runs again for a new view model and its result is
    // disposed when the view model changes or the block leaves composition.
    DisposableEffect(viewModel) {
        // The effect body only creates this object. Its dispose resets the analytics-sent flag.
        BookFinderQuizBlockBookFinderQuizBlockLambdaInlinedOnDisposeClosure2x0x1(viewModel)
    }
    // Every state class has a branch. EmptyDataBlock emits no UI at all.
    when (val result = uiState.value) {
        is EmptyDataBlock -> {}
        is ErrorBlock -> {
            // The error view's height depends on the device: 442 dp when the current context
            // reports a tablet, 686 dp otherwise.
            val isTablet = LocalContext.current.isTablet()
            CommonErrorState(
                modifier =
                    Modifier
                        .height(if (isTablet) 442.dp else 686.dp),
                errorType = CommonErrorStateType.DataLoadError
            )
        }

        is InitialState, is StartLoadingDataState, is StartPaginationState, is LoadingBlock -> {
            // Initial, start-loading, pagination and loading states all show the same shimmer
            // placeholder.
            QuizShimmerPlaceholder()
        }

        is LoadedBlock<*> -> {
            // LoadedBlock's type argument is erased at runtime, so this cast checks only the class
            // already matched by the when.
            BookFinderQuizLoadedBlock(
                callbacks = callBacks,
                contentBlock = contentBlock,
                parentBoundsProvider = parentBoundsProvider,
                block =
                    result as LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>,
                pagerState = viewModel.pagerState
            )
        }
    }
}

/**
 * Holds no state of its own. The pager state belongs to the view model rather than being
 * remembered here.
 */
@Composable
fun BookFinderQuizLoadedBlock(
    callbacks: QuizCallBacks,
    contentBlock: ContentBlockBookFinderQuiz,
    parentBoundsProvider: () -> Rect,
    block: LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>,
    pagerState: PagerState
) {
    // The wrapper uses parentBoundsProvider to judge when the quiz becomes fully visible and then
    // runs the setup callback.
    VisibilityAwareItemWrapper(
        onBecameFullyVisible = callbacks.onBecameFullyVisible.typed(),
        parentBoundsProvider = parentBoundsProvider
    ) {
        // Title and subtitle come from the content block and quiz state from the loaded content.
        // onPagerScrolled is passed as a new lambda that calls the callback with no arguments.
        BookFinderQuiz(
            title = contentBlock.title,
            subTitle = contentBlock.subTitle,
            state = block.content.bookFinderState,
            onFavouriteClick = callbacks.onFavouriteClick,
            onBookClick = callbacks.onBookClick,
            onOptionCLick = callbacks.onOptionCLick,
            onNextClick = callbacks.onNextClick,
            onPrevClick = callbacks.onPrevClick,
            onRestartClick = callbacks.onRestartClick,
            pagerState = pagerState,
            onPagerScrolled = { callbacks.onPagerScrolled() },
        )
    }
}
