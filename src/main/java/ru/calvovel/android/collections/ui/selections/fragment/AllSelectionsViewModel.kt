/*
 * Drives a screen that lists all selections of one type. It loads the first page at start and
 * appends further pages on demand. Each load runs on the IO dispatcher, maps the domain items to
 * adapter rows using the current new-UI flag, and publishes a fresh state. The nextPage cursor and
 * the mutex are shared by loadMore and refresh, so an append and a reload never overlap. Row
 * clicks are forwarded to the navigator.
 */
package ru.calvovel.android.collections.ui.selections.fragment

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.IsSelectionsNewUiEnabledUseCase
import ru.calvovel.android.collections.domain.LoadMoreSelectionsUseCase
import ru.calvovel.android.collections.domain.models.CollectionData
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.collections.ui.selections.model.toDelegateAdapterItem
import ru.calvovel.android.collections.ui.selections.selectionslist.OnSelectionClickListener
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.utils.rightOrNull

class AllSelectionsViewModel(
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getSelectionsUseCase: GetSelectionsUseCase,
    private val loadMoreSelectionsUseCase: LoadMoreSelectionsUseCase,
    private val isSelectionsNewUiEnabledUseCase: IsSelectionsNewUiEnabledUseCase,
    private val collectionNavigator: CollectionNavigator,
    private val sourceInternal: SourceInternal,
    private val selectionType: SelectionType
) : BaseViewModel<AllSelectionsState>(), OnSelectionClickListener {

    init {
        launch(coroutineDispatcherProvider.io()) {
            // A failed request is treated as an empty result: no rows and a null cursor, which
            // also stops loadMore.
            val data = getSelectionsUseCase(selectionType = selectionType).rightOrNull()
                ?: CollectionData(emptyList(), null)
            nextPage = data.nextPage
            setState(
                AllSelectionsState(
                    data.list.map { collectionItem ->
                        collectionItem.toDelegateAdapterItem(isSelectionsNewUiEnabledUseCase())
                    }
                )
            )
        }
    }

    fun loadMore() {
        // A null cursor means there is no further page, so nothing is loaded.
        val mNextPage = nextPage ?: return
        // Cheap early exit while another load holds the lock; the cursor check inside the lock
        // covers calls that slip past it.
        if (mutex.isLocked) return

        launch(coroutineDispatcherProvider.io()) {
            mutex.withLock {
                // Skips the load if the cursor moved while this call was waiting. For example, two
                // quick calls both capture "p2"; the first loads it and sets "p3", so the second
                // stops instead of appending page p2 twice.
                if (nextPage != mNextPage) return@withLock
                val data = loadMoreSelectionsUseCase(mNextPage).rightOrNull()
                    ?: CollectionData(emptyList(), null)
                nextPage = data.nextPage

                // New rows are appended to the current list; without a current state the cursor
                // still advances but nothing is shown.
                currentStateValue?.items?.let { list ->
                    val newList = list.toMutableList().apply {
                        addAll(
                            data.list.map { collectionItem ->
                                collectionItem.toDelegateAdapterItem(isSelectionsNewUiEnabledUseCase())
                            }
                        )
                    }

                    setState(AllSelectionsState(newList))
                }
            }
        }
    }

    override fun createInitialState(): AllSelectionsState {
        return AllSelectionsState(emptyList())
    }

    override fun onSelectionClick(collection: CollectionItem) {
        collectionNavigator.openSelectionItem(selectionType, collection, sourceInternal)
    }

    /**
     * This reloads the first page and replaces the whole list. It takes the lock, so it waits for
     * a page load still running before resetting.
     */
    fun refresh() {
        launch(coroutineDispatcherProvider.io()) {
            mutex.withLock {
                val data = getSelectionsUseCase(selectionType = selectionType).rightOrNull()
                    ?: CollectionData(emptyList(), null)
                nextPage = data.nextPage
                setState(
                    AllSelectionsState(
                        data.list.map { collectionItem ->
                            collectionItem.toDelegateAdapterItem(isSelectionsNewUiEnabledUseCase())
                        }
                    )
                )
            }
        }
    }

    /**
     * Cursor for the next page, taken from the last load; null when no more pages exist.
     */
    private var nextPage: String? = null

    // Guards against loading several pages at once
    private val mutex = Mutex()
}
