/*
 * Drives the homepage banner block for a fourth-book offer. It fetches the offer once and also
 * collects an offer stream, both on the IO dispatcher, and sends every non-null offer through
 * updateOffer. updateOffer rebuilds the whole loaded state, then restarts a one-minute ticker that
 * recomputes the hours-and-minutes countdown to the offer's expiry. processTime only patches
 * timerData inside a block that is already loaded. Clicks reach the navigator through the accept
 * lambda.
 */
package ru.calvovel.android.shared.homepage.ui.holders.fourthbook

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.extensions.tickerFlow
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferStatus
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class FourthBookItemViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val getFourthBookOfferUseCase: GetFourthBookOfferUseCase,
    private val appNavigator: AppNavigator,
    private val resourceProvider: ResourceProvider,
    private val currencyManager: LTCurrencyManager,
    private val currentTimeProvider: CurrentTimeProvider,
    private val getFourthBookOfferFlowUseCase: GetFourthBookOfferFlowUseCase,
) : BlockViewModel<BlockLoadedState.FourthBookBannerLoadedState>() {

    /**
     * Handle of the running countdown ticker. updateOffer cancels and replaces it, so a new offer
     * never leaves the old ticker running.
     */
    private var timerJob: Job? = null

    init {
        // distinctUntilChanged skips consecutive equal offers, and filterNotNull drops nulls, so
        // only real offer changes rebuild the state.
        viewModelScope.launch(dispatcherProvider.io()) {
            getFourthBookOfferFlowUseCase()
                .distinctUntilChanged()
                .filterNotNull()
                .collect { offerData ->
                    updateOffer(offerData)
                }
        }
        // Runs alongside the stream collector, so either path can call updateOffer first, and
        // whichever finishes last sets the state.
        viewModelScope.launch(dispatcherProvider.io()) {
            initOffer()
        }
    }


    private suspend fun initOffer() {
        val offer = getFourthBookOfferUseCase()
        if (offer != null) {
            updateOffer(offer)
        }
    }

    sealed class UiAction {
        data object OpenDescription: UiAction()
        data object ClickCollectionButton: UiAction()
    }

    /**
     * A single stored function reference, so getAccept returns the same lambda instance on every
     * call.
     */
    private val accept: (UiAction) -> Unit = ::onUiAction

    private fun onUiAction(action: UiAction) {
        when(action) {
            UiAction.OpenDescription -> { openDescription() }
            UiAction.ClickCollectionButton -> { clickCollectionButton() }
        }
    }

    fun getAccept(): (UiAction) -> Unit = accept


    private fun openDescription() {
        appNavigator.openFourBookDialog()
    }

    /**
     * Opens the same dialog as openDescription.
     */
    private fun clickCollectionButton() {
        appNavigator.openFourBookDialog()
    }


    /**
     * Once the expiry has passed, it cancels the ticker and returns without touching the state, so
     * the last digits shown stay in place.
     */
    private fun processTime(time: Long) {
        val timerData = computeTimerData(time)
        if (timerData == null) {
            timerJob?.cancel()
            return
        }
        uiState.update { block ->
            when (block) {
                is LoadedBlock -> {
                    // The cast assumes any LoadedBlock in this view model holds
                    // FourthBookBannerLoadedState, which is the only content updateOffer writes.
                    val fourBookDataBlock =  block.content as BlockLoadedState.FourthBookBannerLoadedState
                    val fourBookHomepageData = fourBookDataBlock.fourBookHomepageData
                    LoadedBlock(BlockLoadedState.FourthBookBannerLoadedState(fourBookHomepageData.copy(timerData = timerData)))
                }
                else -> block
            }
        }
    }

    private fun computeTimerData(time: Long): TimerData? {
        // Counts down against the time provider's offset-adjusted clock. Returns null at or after
        // expiry.
        val remaining = time - currentTimeProvider.getCurrentTimeWithOffset()
        if (remaining <= 0)return null
        // Добавляем 1 минуту к остатку перед отбрасыванием секунд
        val duration = remaining + TimeUnit.MINUTES.toMillis(1)
        // Example: 1h 59m 30s left is 7,170,000 ms. Adding 60,000 gives 7,230,000 ms, which is 2
        // hours and 120 % 60 = 0 minutes, so the digits are 0, 2, 0, 0. Partial minutes therefore
        // round up. Hours are not capped, so 123 hours gives first digit 12.
        val hours = TimeUnit.MILLISECONDS.toHours(duration).toInt()
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(duration) % 60).toInt()

        val firstDigitHours = hours / 10
        val secondDigitHours = hours % 10

        val firstDigitMinutes = minutes / 10
        val secondDigitMinutes = minutes % 10

        val timerData = getTimerData(
            firstDigitHours = firstDigitHours,
            secondDigitHours = secondDigitHours,
            firstDigitMinutes = firstDigitMinutes,
            secondDigitMinutes = secondDigitMinutes
        )
        return timerData
    }

    private fun getTimerData(
        firstDigitHours: Int,
        secondDigitHours: Int,
        firstDigitMinutes: Int,
        secondDigitMinutes: Int,
    ): TimerData {
        return TimerData(
            h1Val = firstDigitHours,
            h2Val = secondDigitHours,
            m1Val = firstDigitMinutes,
            m2Val = secondDigitMinutes,
        )
    }



    /**
     * collectionId falls back to -1 when absent. hasPresent is true only for GIFT_AVAILABLE.
     * timerData is null if the offer has already expired.
     */
    private suspend fun updateOffer(offerData: FourthBookOfferDomain) {
        val boughtArts = offerData.boughtArts
        val successfullyBought = offerData.status == FourthBookOfferStatus.GIFT_AVAILABLE
        val collectionId = offerData.collectionId ?: -1L
        val time = offerData.validTillMillis
        val timerData = computeTimerData(time)
        val uiData = FourBookHomepageData(
            arts = boughtArts,
            hasPresent = successfullyBought,
            collectionId = collectionId,
            timerData = timerData
        )
        // Replaces whatever state was there, loaded or not, with fresh data built from this offer.
        uiState.update {
            LoadedBlock(BlockLoadedState.FourthBookBannerLoadedState(uiData))
        }

        // updateOffer can run at the same time from both IO coroutines, and the lock keeps
        // cancel-then-replace atomic. The ticker captures this offer's expiry time.
        synchronized(this) {
            timerJob?.cancel()
            timerJob = tickerFlow(60_000L.toDuration(DurationUnit.MILLISECONDS)).onEach {
                processTime(time)
            }.launchIn(viewModelScope)
        }
    }
}
