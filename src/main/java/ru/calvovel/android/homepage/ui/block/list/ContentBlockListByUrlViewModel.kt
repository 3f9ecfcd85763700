/*
 * Loads a dashboard's content blocks once, at creation, using the URL and source read from saved
 * state. It then publishes the non-null blocks to the base class's _blockList.
 */
package ru.calvovel.android.homepage.ui.block.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.shared.homepage.domain.usecase.GetDashBoardByUrlUseCase
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListViewModel

/**
 * These keys are shared with the argument bundle built by ContentBlockListByUrlFragment, so both
 * sides must change together.
 */
internal const val KEY_DASHBOARD_URL = "KEY_CONTENT_BLOCK_URL"
internal const val KEY_DASHBOARD_TITLE = "KEY_DASHBOARD_TITLE"
internal const val KEY_DASHBOARD_NAME = "KEY_DASHBOARD_NAME"

internal class ContentBlockListByUrlViewModel(
    savedStateHandle: SavedStateHandle,
    private val getDashBoardByUrlUseCase: GetDashBoardByUrlUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : BaseBlockListViewModel() {
    val url: String = savedStateHandle.get<String>(KEY_DASHBOARD_URL)
        ?: error("Must provide dashboard url")

    val sourceInternal: SourceInternal = savedStateHandle.get<SourceInternal>("source_internal")
        ?: error("Must provide SourceInternal")

    /**
     * Construction throws before this point if the URL or source is missing, so the fetch always
     * has both.
     */
    init {
        fetchContent()
    }

    override fun fetchContent() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val resultDashboard = getDashBoardByUrlUseCase(url, sourceInternal)
            // A result that is not right is ignored and leaves the current list as it was.
            resultDashboard.rightOrNull()?.let {
                // filterNotNull drops null entries, so the published list only ever holds non-null
                // blocks.
                _blockList.value = it.contentBlockList.filterNotNull()
            }
        }
    }
}
