/*
 * Drives a book-sequence screen through one state flow, which starts as Loading, and one shared
 * flow of one-off events. Work is split into coroutines on viewModelScope, most of them on the IO
 * dispatcher. Several run closure classes that are handed this view model and reach its internal
 * members. Click handlers read the current SequenceData snapshot and then navigate, hand off to
 * the purchase or account providers, or toggle the subscription with a Loading button state in
 * between. onCleared releases the Koin scope named by scopeId and the app bar state stored under
 * the same id.
 */
package ru.calvovel.android.sequence.ui.sequence

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.authorslist.domain.usecase.GetSequenceInfoScenario
import ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase
import ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.sequence.domain.usecase.GetSequenceSubscriptionByIdAsFlowUseCase
import ru.calvovel.android.sequence.domain.usecase.LoadSequenceInfoScenario
import ru.calvovel.android.sequence.domain.usecase.SendSequenceFollowClickEventUseCase
import ru.calvovel.android.sequence.domain.usecase.SubscribeToSequenceUseCase
import ru.calvovel.android.sequence.navigation.SequenceNavigator
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Constructor dependencies are internal rather than private so that the separate closure classes,
 * which get this instance, can call them from inside the module.
 */
class BlurSequenceViewModel(
    internal val sequenceId: Long,
    val scopeId: String,
    internal val localeHelper: LTLocaleHelper,
    internal val sequenceNavigator: SequenceNavigator,
    internal val ltCurrencyManager: LTCurrencyManager,
    internal val artSliderItemMapper: ArtSliderItemMapper,
    internal val startCampaignUseCase: StartCampaignUseCase,
    internal val getAccountInfoUseCase: GetAccountInfoUseCase,
    internal val getSequenceInfoScenario: GetSequenceInfoScenario,
    internal val isNotAutoregUserUseCase: IsNotAutoregUserUseCase,
    internal val loadSequenceInfoScenario: LoadSequenceInfoScenario,
    internal val accountDependencyProvider: AccountDependencyProvider,
    internal val purchaseDependencyProvider: PurchaseDependencyProvider,
    internal val subscribeToSequenceUseCase: SubscribeToSequenceUseCase,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val unsubscribeFromSequenceUseCase: UnsubscribeFromSequenceUseCase,
    internal val removeIsAppBarExpandedStateUseCase: RemoveIsAppBarExpandedStateUseCase,
    internal val sendSequenceFollowClickEventUseCase: SendSequenceFollowClickEventUseCase,
    internal val subscribeToIsAppBarExpandedStateUseCase: SubscribeToIsAppBarExpandedStateUseCase,
    internal val getSequenceSubscriptionByIdAsFlowUseCase: GetSequenceSubscriptionByIdAsFlowUseCase,
    internal val subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    internal val togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    internal val markSeriesUpdateAsViewedUseCase: MarkSeriesUpdateAsViewedUseCase
) : ViewModel(), KoinComponent {

    // Internal and mutable so the launched closures can publish new states; screens read it only
    // through sequenceUiState.
    internal val uiState: MutableStateFlow<SequenceUiState> = MutableStateFlow(SequenceUiState.Loading)
    // Each read wraps the same flow in a new read-only view, so collectors cannot cast it back and
    // mutate it.
    val sequenceUiState: StateFlow<SequenceUiState>
        get() = uiState.asStateFlow()

    // Default MutableSharedFlow has no replay and no buffer: emit suspends until the current
    // subscribers take the value, and an event emitted while nothing collects is lost.
    internal val mutableEvents = MutableSharedFlow<SequenceUiEvent>()
    val events: SharedFlow<SequenceUiEvent> = mutableEvents.asSharedFlow()

    // Each helper below only launches its own child coroutine and returns at once, so the series
    // update is marked as viewed without waiting for the load or any observer to finish.
    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            loadSequenceInfo()
            observeStates()
            observeUserAuthState()
            subscribeToBookPostponedStatusUpdate()
            markSeriesUpdateAsViewedUseCase.invoke(listOf(sequenceId))
        }
    }

    // Every call starts a fresh coroutine and leaves any earlier load running.
    internal fun loadSequenceInfo() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurSequenceViewModelLoadSequenceInfoClosure(this)
        )
    }

    // Two separate coroutines so that one long-running observation does not hold up the other.
    internal fun observeStates() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurSequenceViewModelSubscribeToIsAppBarExpandedStateClosure(this)
        )
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurSequenceViewModelObserveSequenceSubscriptionClosure(this)
        )
    }

    internal fun observeUserAuthState() {
        // No dispatcher is passed, so this runs on viewModelScope's default, the main thread,
        // unlike the IO-bound siblings.
        viewModelScope.launch(block = BlurSequenceViewModelObserveUserAuthStateClosure(this))
    }

    internal fun subscribeToBookPostponedStatusUpdate() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurSequenceViewModelSubscribeToBookPostponedStatusUpdateClosure(this)
        )
    }

    // Sends the follow-click analytics event for a settled button state and ignores Loading.
    internal fun sendSequenceFollowClickEvent(state: TransparentSubscribeButtonState) {
        when (state) {
            TransparentSubscribeButtonState.Subscribed, TransparentSubscribeButtonState.NotSubscribed -> {
                // The flag is true when the click means "follow": NotSubscribed gives true and
                // Subscribed gives false.
                sendSequenceFollowClickEventUseCase.invoke(
                    state !is TransparentSubscribeButtonState.Subscribed,
                    sequenceId,
                    SourceInternal.Series
                )
            }
            TransparentSubscribeButtonState.Loading -> {
            }
        }
    }

    fun onNewestArtFavouriteToggleClick(newestArtData: NewestArtData) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // The three trailing arguments are passed as null.
            togglePostponedStatusForArtSliderItemScenario.invoke(
                newestArtData.artSliderTileItem,
                SourceInternal.Series,
                null,
                null,
                null
            )
        }
    }

    fun handleSubscribeButtonClick() {
        // Clicks before the data has loaded are ignored.
        val uiData = uiState.value as? SequenceUiState.SequenceData ?: return
        val subscribedState = uiData.sequenceHeaderUiState.subscribedState

        // Ignores clicks while a subscribe or unsubscribe request is in flight, which blocks
        // duplicate requests.
        if (subscribedState == TransparentSubscribeButtonState.Loading) return

        // Autoreg users are asked to sign up before subscribing
        if (subscribedState == TransparentSubscribeButtonState.NotSubscribed &&
            !isNotAutoregUserUseCase.invoke()) {
            // The subscription is not attempted and the button keeps its NotSubscribed state; only
            // the auth screen opens.
            accountDependencyProvider.showAuth(
                SourceInternal.Series,
                null,
                ru.calvovel.android.strings.R.string.autoreg_signup_before_subscribe_dont_lose,
                true
            )
            // The follow click is still reported as NotSubscribed even though the user was sent to
            // sign up.
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                sendSequenceFollowClickEvent(subscribedState)
            }
            return
        }

        // Set before launching, so a second tap during the request returns at the Loading check
        // above.
        updateSubscribedState(TransparentSubscribeButtonState.Loading)

        // The closure gets the state from before the click and the uiData snapshot, not the
        // Loading state that was just written.
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurSequenceViewModelHandleSubscribeButtonClickClosure2(subscribedState, this, uiData)
        )
    }

    fun openAuthorPage(authorIds: List<Int>) {
        // One author opens that author's page by id as a string, several open the list for this
        // sequence, and an empty list does nothing.
        when {
            authorIds.size == 1 -> {
                sequenceNavigator.openAuthorFragment(authorIds.first().toString())
            }
            authorIds.size > 1 -> {
                sequenceNavigator.openAuthorsListScreen(sequenceId)
            }
        }
    }

    fun openBookCardFragment(newestArtData: NewestArtData) {
        // The source history pairs Series with null, and "sequence" is passed as a fixed string.
        sequenceNavigator.openBookCardFragment(
            newestArtData.artSliderTileItem.hubId,
            false,
            SourceInternalHistory(SourceInternal.Series, null),
            newestArtData.artSliderTileItem.isAnyAudio,
            "sequence",
            newestArtData.artSliderTileItem.isAdultContent
        )
    }

    fun clickSaleSequenceButton() {
        val currentUiData = uiState.value as? SequenceUiState.SequenceData ?: return
        val saleButtonUiState = currentUiData.sequencePagerUiState.saleButtonUiState
        // When both art types are on sale a paywall opens so the user can choose; a single type is
        // bought directly; a null button state does nothing.
        when (saleButtonUiState) {
            is SaleButtonUiState.BothArtTypes -> {
                sequenceNavigator.openPaywallBottomSheet(
                    PaywallType.SequencePaywall(
                        sequenceId,
                        currentUiData.sequenceHeaderUiState.name
                    )
                )
            }
            is SaleButtonUiState.OnlyTextType, is SaleButtonUiState.OnlyAudioType -> {
                // Text maps to 1 and audio to 2; the BothArtTypes branch is there only to make
                // this when exhaustive and is never taken inside this outer branch.
                val purchaseType = when (saleButtonUiState) {
                    is SaleButtonUiState.OnlyTextType -> 1
                    is SaleButtonUiState.OnlyAudioType -> 2
                    is SaleButtonUiState.BothArtTypes -> 0
                }
                purchaseDependencyProvider.purchaseSequence(
                    purchaseType,
                    sequenceId,
                    SourceInternal.Series
                )
            }
            null -> Unit
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clean up the sequence scope
        getKoin().getScopeOrNull(scopeId)?.close()
        // Drops the app bar expansion state stored under this scopeId so it does not outlive the
        // screen.
        removeIsAppBarExpandedStateUseCase.invoke(scopeId)
    }

    fun openExternalLink(link: String) {
        // Uri.parse does not validate, so malformed text still yields a Uri and reaches the
        // navigator.
        sequenceNavigator.openCustomTab(Uri.parse(link))
    }

    fun openParentSequence(parentSequenceId: Long, parentName: String) {
        sequenceNavigator.openSequence(
            parentSequenceId,
            parentName,
            SourceInternal.Series
        )
    }

    internal fun updateSubscribedState(state: TransparentSubscribeButtonState) {
        // update retries its lambda on concurrent writes; while the state is not SequenceData it
        // is returned unchanged, so a button state set before the data loads is dropped.
        uiState.update { currentUiState ->
            (currentUiState as? SequenceUiState.SequenceData)
                ?.copy(
                    sequenceHeaderUiState = currentUiState
                        .sequenceHeaderUiState
                        .copy(subscribedState = state)
                ) ?: currentUiState
        }
    }

    internal fun setIsAppBarExpanded(isAppBarExpanded: Boolean) {
        // Only applies once data has loaded; earlier calls are dropped rather than queued.
        if (uiState.value is SequenceUiState.SequenceData) {
            uiState.update {
                val data = it as SequenceUiState.SequenceData
                // Positional copy keeps the header and pager states and puts the flag in the third
                // constructor property.
                data.copy(data.sequenceHeaderUiState, data.sequencePagerUiState, isAppBarExpanded)
            }
        }
    }

    // Public entry that starts the same load closure as loadSequenceInfo, again without cancelling
    // a load already running.
    fun reloadSequenceInfo() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = BlurSequenceViewModelLoadSequenceInfoClosure(this)
        )
    }

    fun setIsAppBarExpandedState(isAppBarExpanded: Boolean) {
        // Returns before the state changes, because the update runs later in the launched
        // coroutine.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            setIsAppBarExpanded(isAppBarExpanded)
        }
    }
}
