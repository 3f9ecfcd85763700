/*
 * Drives the homepage quotes block by loading random quotes into the block state inherited from
 * BlockViewModel and reacting to the block's UI actions. A fresh load starts when the model is
 * built, and later pages come through loadQuotes(true). Actions enter through accept, which hands
 * them to a QuotesActionDispatcher built with this model; the handlers then call back into the
 * internal members here. Button presses publish a swipe animation in settingsState, and swipes
 * send like or dislike requests on the IO dispatcher.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.analytic.manager.domain.usecase.SendBookCardOpenAnalyticsUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.quotes.domain.DislikeQuoteUseCase
import ru.calvovel.android.quotes.domain.GetRandomQuotesUseCase
import ru.calvovel.android.quotes.domain.LikeQuoteUseCase
import ru.calvovel.android.quotes.domain.models.RandomQuote
import ru.calvovel.android.quotes.ui.cardstack.Direction
import ru.calvovel.android.quotes.ui.cardstack.SwipeAnimationSetting
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class QuotesItemViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val getRandomQuotesUseCase: GetRandomQuotesUseCase,
    internal val likeQuoteUseCase: LikeQuoteUseCase,
    internal val dislikeQuoteUseCase: DislikeQuoteUseCase,
    internal val appAnalytics: AppAnalytics,
    private val appNavigator: AppNavigator,
    appConfigurationProvider: AppConfigurationProvider,
    internal val sendBookCardOpenAnalyticsUseCase: SendBookCardOpenAnalyticsUseCase,
    internal val getBookUseCase: GetBookUseCase,
    private val applicationScopeProvider: ApplicationScopeProvider,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val currencyManager: LTCurrencyManager
): BlockViewModel<BlockLoadedState.QuotesLoadedState>() {

    /**
     * Runs during construction, so the first fetch is already under way before any action arrives,
     * and it takes the fresh-load path that resets the block to loading.
     */
    init {
        loadQuotes(false)
    }

    /**
     * Every input the quotes block UI can send. The LikeQuote and DislikeQuote buttons only choose
     * an animation, while SwipeQuote carries a finished swipe and its direction.
     */
    sealed class UiAction {
        data object LoadMore : UiAction()
        data class LikeQuote(val quote: RandomQuote): UiAction()
        data class DislikeQuote(val quote: RandomQuote): UiAction()
        data object EndAction: UiAction()

        data class SwipeQuote(val quote: RandomQuote, val direction: Direction): UiAction()
    }

    /**
     * Holds the animation the card stack should play next. Null means none is pending, and
     * EndAction sets it back to null.
     */
    internal val settingsState = MutableStateFlow<SwipeAnimationSetting?>(null)
    val settingsFlow: StateFlow<SwipeAnimationSetting?> = settingsState
    val rightSwipeSetting = SwipeAnimationSetting.Builder().setDirection(Direction.Right).build()
    val leftSwipeSetting = SwipeAnimationSetting.Builder().setDirection(Direction.Left).build()

    private val actionHandler = QuotesActionDispatcher(this)
    /**
     * The getter returns the same handler each time, so callers can pass accept as a plain
     * function.
     */
    val accept: (UiAction) -> Unit
        get() = actionHandler

    /**
     * Evaluated once when the model is built. When it is false, openQuote does nothing.
     */
    val canOpenBookCard = appConfigurationProvider.appConfiguration.isReadFree ||
            appConfigurationProvider.appConfiguration is AppConfiguration.Litres

    fun loadQuotes(loadMore: Boolean) {
        // Only a fresh load resets the block to the loading state
        if (!loadMore) {
            // Retries until the compare-and-set wins, so the state becomes LoadingBlock even if
            // another coroutine changes it between the read and the swap.
            do {
                val value = uiState.value
            } while (!uiState.compareAndSet(value, LoadingBlock()))
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            // Emitted on every call, fresh or paging, before the request starts.
            uiState.emit(StartPaginationState())

            // The argument is the negation of loadMore: a fresh load passes true, and
            // loadQuotes(true) passes false.
            when (val result = getRandomQuotesUseCase(loadMore.not())) {
                is Either.Left -> {
                    val block = ErrorBlock<BlockLoadedState.QuotesLoadedState>(
                        CommonNetworkFailure.Foundation(result.value)
                    )
                    uiState.emit(block)
                }
                is Either.Right -> {
                    // A successful response with a null or empty list shows the empty block rather
                    // than a loaded block with no quotes.
                    val block: BlockState<BlockLoadedState.QuotesLoadedState> = if (result.value.isNullOrEmpty()) {
                        EmptyDataBlock()
                    } else {
                        LoadedBlock(BlockLoadedState.QuotesLoadedState(result.value))
                    }
                    uiState.emit(block)
                }
            }
        }
    }

    internal fun sendDislike(uuid: String) {
        viewModelScope.launch(dispatcherProvider.io(), block = QuotesItemViewModelSendDislikeClosure(this, uuid))
    }

    internal fun sendLike(uuid: String) {
        viewModelScope.launch(dispatcherProvider.io(), block = QuotesItemViewModelSendLikeClosure(this, uuid))
    }

    fun openQuote(quote: RandomQuote){
        if (canOpenBookCard) {
            val artId = quote.artId
            // Analytics runs on the application scope instead of viewModelScope, so it is not
            // cancelled when this view model is cleared. Navigation below does not wait for it to
            // finish.
            applicationScopeProvider.applicationScope.launch(
                coroutineDispatcherProvider.io(),
                block = QuotesItemViewModelSendOpenBookCardAnalyticsClosure(this, artId)
            )
            appNavigator.openBookCardFragment(
                artId,
                false,
                SourceInternal.Quote,
                null,
                "quote"
            )
        }
    }
}
