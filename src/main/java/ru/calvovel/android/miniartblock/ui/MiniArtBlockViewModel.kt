/*
 * Holds the mini block's UI state and exposes it as a read-only flow. The state is fed by a
 * background collection of the mini block use case that starts in init. A purchase delegate is
 * registered in init and removed in onCleared; completed subscription or book purchases trigger a
 * download for the last opened book. The UI can change the reveal flag through
 * onIsRevealedChanged.
 */
package ru.calvovel.android.miniartblock.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.miniartblock.analytics.MiniArtBlockAnalytics
import ru.calvovel.android.miniartblock.scenario.DownloadBookAfterSubscriptionScenario
import ru.calvovel.android.miniartblock.usecase.SubscribeMiniArtBlockUseCase
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase

class MiniArtBlockViewModel(
    private val subscribeMiniArtBlockUseCase: SubscribeMiniArtBlockUseCase,
    internal val miniArtBlockAnalytics: MiniArtBlockAnalytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val wrapper: PurchaseNotifyDelegatesWrapper,
    private val downloadBookAfterSubscriptionScenario: DownloadBookAfterSubscriptionScenario,
    private val getLastOpenedBookUseCase: GetLastOpenedBookUseCase
) : ViewModel() {
    /**
     * Internal so the state collector can write to it; outside readers use uiState.
     */
    internal val mutableUiState = MutableStateFlow(UiState())
    /**
     * WhileSubscribed(5000) keeps sharing active for five seconds after the last subscriber
     * leaves, so short interruptions do not restart it.
     */
    val uiState: StateFlow<UiState> = mutableUiState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState())

    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) = Unit

        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) = Unit

        // The purchased itemId is not used; the download targets whatever book
        // getLastOpenedBookUseCase currently holds.
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            when (type) {
                PurchaseItemType.SUBSCRIPTION,
                PurchaseItemType.BOOK -> {
                    viewModelScope.launch(coroutineDispatcherProvider.io()) {
                        downloadBookAfterSubscriptionScenario.invoke(getLastOpenedBookUseCase().value)
                    }
                }

                else -> Unit
            }
        }
    }

    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // Collection runs until viewModelScope is cancelled when the view model is cleared.
            subscribeMiniArtBlockUseCase().filterNotNull().collect(MiniArtBlockStateCollector(this@MiniArtBlockViewModel))
        }
        wrapper.addDelegate(purchaseNotifyDelegate)
    }

    override fun onCleared() {
        wrapper.removeDelegate(purchaseNotifyDelegate)
        super.onCleared()
    }

    fun onIsRevealedChanged(isRevealed: Boolean) {
        mutableUiState.update { it.copy(isRevealed = isRevealed) }
    }
}
