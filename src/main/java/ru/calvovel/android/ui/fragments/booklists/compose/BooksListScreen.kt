/*
 * Builds the book list screen: it resolves a ComposeBooksListViewModel from the given Koin scope
 * using the screen's list data, turns its tiles and filters flows into lifecycle-aware Compose
 * state, and passes both to BooksListLayout with a set of callbacks. Side effects run next to the
 * layout: analytics over the tiles flow, ui-effect handling while the screen is started, a
 * fragment result listener for applied filters, and a load call on every resume. User actions go
 * to view model methods, except back, which goes to the navigator.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.tiles.ui.BookViewState
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler

@Composable
fun BooksListScreen(
    screen: ComposeScreen.BooksList,
    scope: Scope,
    composeNavigator: ComposeFeatureNavigator,
    uiEffectHandler: BookListUiEffectHandler,
    snackbarProvider: SnackbarDependencyProvider,
) {
    // The five screen values are handed to Koin as definition parameters, so their order and types
    // must stay in line with how the view model is declared in the scope.
    val viewModel = koinViewModel<ComposeBooksListViewModel>(
        scope = scope,
        parameters = {
            parametersOf(
                screen.artsUrlData,
                screen.listName,
                screen.originalSourceInternalHistory,
                screen.contentType,
                screen.hasFacets,
            )
        },
    )
    // BookViewState.Initial and BooksListFiltersState.Hidden are shown until each flow first
    // emits.
    val tilesViewState by viewModel.getComposeTilesViewState()
        .collectAsStateWithLifecycle(BookViewState.Initial)
    val filtersState by viewModel.getComposeFiltersState().collectAsStateWithLifecycle(BooksListFiltersState.Hidden)

    BooksListUiEffects(viewModel, uiEffectHandler, snackbarProvider)
    BooksListAnalytics(viewModel, listName = screen.listName)

    BooksListFiltersResult(viewModel)
    // Fires on every ON_RESUME, including the return from the filters screen, not only on first
    // composition.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.initialLoadData(screen.listName) }

    // Keyed on the view model only, so BooksListLayout gets the same callbacks instance across
    // recompositions until a different view model is resolved.
    val callbacks = remember(viewModel) {
        BooksListCallbacks(
            onRefresh = viewModel::refresh,
            onRetryClick = viewModel::refresh,
            onLoadMore = viewModel::loadNextPage,
            onArtCellClick = viewModel::onArtCellClick,
            onBackClick = composeNavigator::popBackStackOrClose,
            onFirstVisibleBookChanged = viewModel::onFirstVisibleBookChanged,
            onFiltersClick = viewModel::openFilters,
            onFastFilterClick = viewModel::onFastFilterClick,
            onSortingSelected = viewModel::onSortingTypeChanged,
        )
    }

    BooksListLayout(
        title = screen.title,
        viewState = tilesViewState,
        filtersState = filtersState,
        callbacks = callbacks,
    )
}

@Composable
internal fun BooksListAnalytics(
    viewModel: ComposeBooksListViewModel,
    listName: String,
) {
    // Collection runs as long as this composable stays in the composition and restarts if the view
    // model or list name changes.
    LaunchedEffect(viewModel, listName) {
        // The collector keeps only the book tiles of the emitted list, so it takes the raw tiles.
        @Suppress("UNCHECKED_CAST")
        viewModel.tilesFlow.collect(BooksListAnalyticsCollector(viewModel, listName) as FlowCollector<List<DelegateAdapterItem>>)
    }
}

@Composable
private fun BooksListFiltersResult(viewModel: ComposeBooksListViewModel) {
    // If the host activity is not a FragmentActivity, there is no fragment manager and no filter
    // result listener is registered.
    val activity = LocalActivity.current as? FragmentActivity
    val fragmentManager = activity?.supportFragmentManager
    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-runs when any key changes; the previous onDispose clears the old listener first, so each
    // request key has at most one listener from this screen.
    DisposableEffect(viewModel, fragmentManager, lifecycleOwner) {
        // The filters screen posts its result under the list url (FiltersFragment.showResults).
        val bookFilterRequestKey: String? = viewModel.getStringUrl()
        // Without a fragment manager or a list url there is nothing to listen on, so the effect
        // only supplies an empty dispose.
        if (fragmentManager == null || bookFilterRequestKey == null) {
            onDispose {}
        } else {
            val listener = FragmentResultListener { _, bundle ->
                val appliedFilter: FacetsList? = bundle.getParcelable(FiltersFragment.RESULT_KEY_FILTERS_RESULT)
                // A result bundle without a filters entry is ignored.
                if (appliedFilter != null) viewModel.onNewFiltersReceived(appliedFilter)
            }
            // With a lifecycle owner, the fragment manager delivers results only while the owner
            // is at least STARTED and drops the listener when the owner is destroyed.
            fragmentManager.setFragmentResultListener(
                bookFilterRequestKey,
                lifecycleOwner,
                listener,
            )
            onDispose {
                fragmentManager.clearFragmentResultListener(bookFilterRequestKey)
            }
        }
    }
}

@Composable
private fun BooksListUiEffects(
    viewModel: ComposeBooksListViewModel,
    uiEffectHandler: BookListUiEffectHandler,
    snackbarProvider: SnackbarDependencyProvider,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle runs the block each time the owner reaches STARTED and cancels it on
    // STOPPED, so ui effects are handled only while the screen is visible.
    LaunchedEffect(viewModel, context, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BooksListScreenBooksListUiEffectsClosure1x1x1(
                viewModel,
                uiEffectHandler,
                context,
                snackbarProvider,
            ),
        )
    }
}
