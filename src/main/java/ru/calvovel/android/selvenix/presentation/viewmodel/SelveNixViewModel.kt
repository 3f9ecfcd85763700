/*
 * Turns states from SelveNixStateHandler into UIState for the goal screen, and passes user actions
 * on to navigation, analytics and the handler. Messages reach the handler through handle calls
 * launched in viewModelScope. Each SelveNixState comes back through uiStateFlow, mapped by
 * mapToUiState. A coroutine started at construction sends a reset message once the time TimeUtils
 * reports as left before midnight has passed.
 */
package ru.calvovel.android.selvenix.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgressPerYear
import ru.calvovel.android.core.models.selvenix.GoalPerYearInProgress
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.core.states.SelveNixMainScreenState
import ru.calvovel.android.selvenix.core.states.SelveNixState
import ru.calvovel.android.selvenix.domain.models.SelveNixEntity
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.SelveNixDelegateAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.shimmer.PlaceholderDailyBlockAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.item.shimmer.PlaceholderYearlyBlockAdapterItem
import ru.calvovel.android.selvenix.presentation.ui.adapter.factory.SelveNixFactory
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.item.SelveNixListItem

class SelveNixViewModel(
    private val stateHandler: SelveNixStateHandler,
    private val selveNixFactory: SelveNixFactory,
    private val navigator: SelveNixNavigator,
    private val timeUtils: TimeUtils,
    private val analytics: SelveNixAnalytics,
    private val startCampaignUseCase: StartCampaignUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    // Waits until midnight, then resets the read goal
    private val job: Job? = viewModelScope.launch(coroutineDispatcherProvider.io()) {
        // The wait runs once per ViewModel instance, so at most one reset is sent. If the scope is
        // cancelled before midnight, no reset is sent. The message goes out from a new
        // viewModelScope coroutine on the scope's default dispatcher, not the io dispatcher the
        // wait runs on.
        delay(timeUtils.getTimeRemainingBeforeMidnight()).also {
            viewModelScope.launch {
                stateHandler.handle(SelveNixMsg.SelveNixMainScreenMsg.ResetSelveNix)
            }
        }
    }

    fun onCreate() {
        // Passes the GoalOpen campaign to StartCampaignUseCase on every call.
        startCampaignUseCase(IxreNiaCampaign.GoalOpen)
    }

    /**
     * Other state types in the handler's flow are dropped, so collectors only receive
     * SelveNixState values.
     */
    val uiStateFlow: Flow<UIState> = stateHandler.stateFlow
        .filterIsInstance<SelveNixState>()
        .map { state ->
            mapToUiState(state)
        }

    /**
     * The loaded branch builds two lists from the same coverList: the block list from create and
     * the achieved-book row from createGoalAchievedBookListItem. Any other state yields
     * placeholders with year 0 and zero progress. isMiniArtBlockVisible then keeps its default of
     * true.
     */
    internal fun mapToUiState(value: SelveNixState): UIState {
        return when (value) {
            is SelveNixMainScreenState.LoadedSelveNixMainScreenState -> UIState(
                list = selveNixFactory.create(
                    SelveNixEntity(
                        value.goalAchievePerYear,
                        value.goalAchievePerDay,
                        value.coverList,
                        value.year
                    )
                ),
                listOfAchievedBooks = selveNixFactory.createGoalAchievedBookListItem(
                    value.coverList
                ),
                bookInfo = value.bookInfo,
                year = value.year,
                goalAchieveProgressPerYear = value.goalAchievePerYear,
                isMiniArtBlockVisible = value.isMiniArtBlockVisible
            )

            else -> UIState(
                list = placeholderItems,
                listOfAchievedBooks = emptyList(),
                bookInfo = null,
                year = 0,
                goalAchieveProgressPerYear = GoalPerYearInProgress(0, 0, 0L)
            )
        }
    }

    fun openBook(bookInfo: BookInfoDomain) {
        analytics.onGoalReadListenClick(
            bookInfo.hubId,
            bookInfo.getArtType()
        )
        // Branch order matters: an audio book opens in the player even if it is downloaded. The
        // second argument is true only when the book is neither owned nor got by subscription; for
        // example, isMine false and isBookGotBySubsc true give false.
        when {
            bookInfo.isAnyAudio -> navigator.openAudioBook(
                bookInfo.hubId,
                !(bookInfo.isMine || bookInfo.isBookGotBySubsc)
            )

            bookInfo.isDownloaded || bookInfo.isAnyWebtoon ->
                navigator.openAsyncTextBook(bookInfo.hubId)

            else -> navigator.openFakeTextBook(bookInfo.hubId)
        }
    }

    fun openPopular() {
        analytics.onChooseBooksFromSelveNixClick()
        navigator.openPopularScreen()
    }

    fun requestMainScreenData() {
        // The result is not returned here; it arrives later on uiStateFlow once the handler emits
        // a new state.
        viewModelScope.launch {
            stateHandler.handle(SelveNixMsg.SelveNixMainScreenMsg.StartLoadingSelveNixMainScreenData)
        }
    }

    /**
     * mapToUiState never sets isLoading, so it stays false in every UIState built here.
     */
    data class UIState(
        val list: List<SelveNixDelegateAdapterItem>,
        val bookInfo: BookInfoDomain?,
        val year: Int,
        val goalAchieveProgressPerYear: GoalAchieveProgressPerYear,
        val listOfAchievedBooks: List<SelveNixListItem>,
        val isLoading: Boolean = false,
        val isMiniArtBlockVisible: Boolean = true
    )

    companion object {
        /**
         * These two placeholder objects are shared across instances and reused for every state
         * that is not loaded.
         */
        private val placeholderItems = listOf<SelveNixDelegateAdapterItem>(
            PlaceholderDailyBlockAdapterItem(),
            PlaceholderYearlyBlockAdapterItem()
        )
    }
}
