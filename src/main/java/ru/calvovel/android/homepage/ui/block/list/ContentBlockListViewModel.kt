/*
 * Loads the content blocks of one home tab on the IO dispatcher, drops read goal banners when
 * IsSelveNixSetupUseCase returns true, and publishes the result into the inherited _blockList
 * state. Separately, it sends a tab view analytics event for home page tabs after a short delay,
 * and each new call restarts that delay.
 */
package ru.calvovel.android.homepage.ui.block.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockList
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.usecase.GetContentTabsUseCase
import ru.calvovel.android.shared.homepage.ui.block.list.BaseBlockListViewModel
import ru.calvovel.android.shared.selvenix.domain.usecases.IsSelveNixSetupUseCase

/**
 * Delay in milliseconds between a sendVitrinaView call and the analytics event.
 */
private const val DEFAULT_VITRINA_VIEW_DELAY = 500L

class ContentBlockListViewModel(
    val homeTab: HomeTab,
    private val getContentTabsUseCase: GetContentTabsUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val isSelveNixSetupUseCase: IsSelveNixSetupUseCase,
    private val homepageAnalytic: HomepageAnalytic
) : BaseBlockListViewModel() {

    /**
     * Pending analytics send, kept so that a newer sendVitrinaView call can cancel it and only the
     * last call in a burst reports.
     */
    private var vitrinaJob: Job? = null

    // Hides the read goal banner once a reading goal has been set up
    private suspend fun filterForAbTest(list: ContentBlockList): List<ContentBlock> {
        if(isSelveNixSetupUseCase())
            return list.blocks.filter { it.type != ContentBlockType.READ_GOAL_BANNER }
        return list.blocks
    }

    /**
     * A use case result that is not a ContentBlockList is ignored, and the current block list
     * stays unchanged.
     */
    override fun fetchContent() {
        viewModelScope.launch(dispatcherProvider.io()) {
            (getContentTabsUseCase.invoke(homeTab) as? ContentBlockList)?.let { contentBlockList ->
                _blockList.update { filterForAbTest(contentBlockList) }
            }
        }
    }

    fun sendVitrinaView() {
        // Tabs from any other source send no view event.
        if (homeTab.sourceInternal == SourceInternal.HomePage) {
            // Calls at 0 ms and 300 ms cancel the first job, so a single event goes out at 800 ms.
            vitrinaJob?.cancel()
            vitrinaJob = viewModelScope.launch(dispatcherProvider.io()) {
                delay(DEFAULT_VITRINA_VIEW_DELAY)
                homepageAnalytic.sendTabView(
                    tabName = homeTab.name,
                    tabTitle = homeTab.title,
                    sourceInternal = homeTab.sourceInternal,
                    ids = ""
                )
            }
        }
    }
}
