/*
 * Drives a paged list of editorial collections: creating it fetches the first page from the given
 * URL, and later pages come from the next-page URL that each successful load returns. loadMore
 * marks the state as loading under a mutex and shows a loading footer, then hands off to
 * loadEditorialCollection. That method's result replaces the whole state and clears both loading
 * flags. Loads run on the IO dispatcher, read state through currentStateValue and write it with
 * setState.
 */
package ru.calvovel.android.homepage.ui.list.editorial

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.analytics.di.EditorialOpenedSource
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.editorial.domain.usecase.LoadCollectionByUrlUseCase
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.intercation.api.EditorialNavigator

class EditorialViewModel(
    private val loadCollectionByUrlUseCase: LoadCollectionByUrlUseCase,
    private val initialUrl: String,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val navigator: EditorialNavigator,
    private val editorialAnalytics: HomepageEditorshipAnalytics,
    private val homepageAnalytic: HomepageAnalytic,
) : BaseViewModel<HomepageEditorialUiState>() {
    /**
     * Starts as null, so loadMore does nothing until a load succeeds; a failed load leaves it
     * unchanged.
     */
    private var nextPageUrl: String? = null
    /**
     * Makes the check of the loading flags and the setting of loadingMore one step, so two
     * concurrent loadMore calls cannot both start a page load.
     */
    private val loadMoreMutex = Mutex()

    init {
        loadEditorialCollection(initialUrl)
    }

    /**
     * Example: [a, b] becomes [a, b, footer(LOADING)], and [a, footer(ERROR)] becomes [a,
     * footer(LOADING)]; any existing footer is replaced rather than duplicated.
     */
    private fun addOrUpdateFooterToLoadingState(listItems: List<DelegateAdapterItem>): List<DelegateAdapterItem> {
        return if (listItems.any { it is LoadingErrorListFooterDelegateAdapterItem }) {
            listItems.map { item ->
                if (item is LoadingErrorListFooterDelegateAdapterItem) {
                    LoadingErrorListFooterDelegateAdapterItem(FooterState.LOADING)
                } else {
                    item
                }
            }
        } else {
            listItems + listOf(LoadingErrorListFooterDelegateAdapterItem(FooterState.LOADING))
        }
    }

    override fun createInitialState(): HomepageEditorialUiState {
        return HomepageEditorialUiState(initialLoading = true, loadingMore = false)
    }

    fun loadEditorialCollection(url: String) {
        launch(coroutineDispatcherProvider.io()) {
            // On failure, existing items are kept and the footer turns to ERROR; on success, the
            // footer is dropped and the new page is appended after the current items.
            when (val result = loadCollectionByUrlUseCase.invoke(url)) {
                is Either.Left -> {
                    // This when is used as a value, so it must cover every NetworkFailure subtype.
                    val errorMessage = when (result.value) {
                        is NetworkFailure.HttpFailure -> UiErrorState.ServerError
                        is NetworkFailure.NoConnection -> UiErrorState.NetworkError
                    }
                    val newListState =
                        currentStateValue.listItems.map { item ->
                            if (item is LoadingErrorListFooterDelegateAdapterItem) {
                                LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR)
                            } else {
                                item
                            }
                        }

                    // Setting loadingMore back to false lets a later loadMore retry after an error
                    // footer.
                    setState(
                        HomepageEditorialUiState(
                            initialLoading = false,
                            loadingMore = false,
                            listItems = newListState,
                            error = errorMessage,
                        ),
                    )
                }

                is Either.Right -> {
                    // Null after the last page, which turns later loadMore calls into no-ops.
                    nextPageUrl = result.value.nextPage
                    val listItems =
                        (currentStateValue.listItems.filter { item -> item !is LoadingErrorListFooterDelegateAdapterItem }) +
                            result.value.editorialCollection.map { uiModel -> EditorialTabAdapterItem(uiModel) }
                    // The list can only be empty here if nothing was loaded before and this page
                    // returned no collections.
                    val errorState = if (listItems.isEmpty()) UiErrorState.NoContentError else null

                    setState(
                        HomepageEditorialUiState(
                            initialLoading = false,
                            loadingMore = false,
                            listItems = listItems,
                            error = errorState,
                        ),
                    )
                }
            }
        }
    }

    fun loadMore() {
        if (nextPageUrl == null) return
        launch(coroutineDispatcherProvider.io()) {
            loadMoreMutex.withLock {
                val state = currentStateValue
                val listItems = state.listItems

                // Returning from launch inside withLock still releases the mutex, because withLock
                // unlocks in a finally block.
                if (state.initialLoading || state.loadingMore) {
                    return@launch
                }

                val updatedListItems = addOrUpdateFooterToLoadingState(listItems)

                setState(
                    state.copy(
                        loadingMore = true,
                        listItems = updatedListItems,
                    ),
                )
            }

            // Runs after the lock is released; loadEditorialCollection starts its own coroutine,
            // so this coroutine ends right away.
            nextPageUrl?.let { url ->
                loadEditorialCollection(url)
            }
        }
    }

    fun openEditorialDetail(id: Long) {
        editorialAnalytics.trackEditorialOpened(
            id,
            EditorialOpenedSource.EDITORIAL_TAB,
        )

        // Analytics are recorded before navigating, with the tab as the source.
        navigator.navigateToEditorialDetail(id)
    }

    fun reload() {
        // Goes through the same path as paging, so on success the first page is appended after the
        // items already shown.
        loadEditorialCollection(initialUrl)
    }

    fun sendVitrinaViewEvent(homeTab: HomeTab) {
        // Only tabs whose source is the home page report a view.
        if (homeTab.sourceInternal == SourceInternal.HomePage) {
            homepageAnalytic.sendTabView(
                homeTab.name,
                homeTab.title,
                homeTab.sourceInternal,
                "",
            )
        }
    }
}
