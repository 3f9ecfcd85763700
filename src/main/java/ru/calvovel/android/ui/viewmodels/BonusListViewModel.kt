package ru.calvovel.android.ui.viewmodels

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.managers.CollectionManager.ChangeType
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.models.BonusBookCollectionItem
import ru.calvovel.android.models.BonusFourBookPresentItem
import ru.calvovel.android.models.BonusItem
import ru.calvovel.android.models.BonusLitresSubscriptionItem
import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.profile.analytics.ProfileAnalytics
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase
import ru.calvovel.android.subscription.belverex.BelverexService

/**
 * The bonus screen: the user's book collections, the subscription item when the user has an
 * active subscription, and the fourth-book present when an offer exists. It follows the
 * collection manager's updates while it lives.
 */
class BonusListViewModel(
    private val collectionManager: CollectionManager,
    internal val belverexService: BelverexService,
    private val analytics: ProfileAnalytics,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getFourthBookOfferUseCase: GetFourthBookOfferUseCase,
    private val getFourthBookOfferFlowUseCase: GetFourthBookOfferFlowUseCase,
    private val refreshFourthBookOfferCacheUseCase: RefreshFourthBookOfferCacheUseCase,
) : BaseViewModel<BonusListViewModel.State>(), CollectionManager.Delegate {

    data class State(
        val items: List<BonusItem> = emptyList(),
        val isLoading: Boolean = false,
        val type: Type? = null,
    ) : UIState {
        enum class Type { Loading, Empty, Content, Error }
    }

    init {
        collectionManager.addDelegate(this)
        launch(block = BonusListViewModelSubscribeToFourthBookOfferFlowClosure(this))
    }

    override fun createInitialState(): State = State()

    internal fun fourthBookOfferFlow(): Flow<FourthBookOfferDomain> = getFourthBookOfferFlowUseCase()

    fun onViewCreate() {
        analytics.onOpenBonusScreen()
        load(force = false)
    }

    fun refresh() {
        load(force = true)
    }

    fun onRetryClick() {
        load(force = true)
    }

    /** Loading is shown only while the list is still empty; a refresh keeps the current items. */
    private fun load(force: Boolean) {
        val state = currentStateValue
        launch {
            setState(state.copy(isLoading = true, type = if (state.items.isEmpty()) State.Type.Loading else state.type))
            if (force) refreshFourthBookOfferCacheUseCase()
            collectionManager.refresh(force)
            updateItems()
        }
    }

    private suspend fun updateItems() {
        val collections = withContext(dispatcherProvider.io()) { collectionManager.bookCollections.orEmpty() }
        val items = mutableListOf<BonusItem>()
        collections.mapTo(items) { BonusBookCollectionItem(it) }
        val belverex = launchItemsLitresSubscription()
        if (belverex != null && belverex.isActive(System.currentTimeMillis())) {
            items += BonusLitresSubscriptionItem(belverex.offerId, belverex)
        }
        getFourthBookOfferUseCase()?.let { offer -> items += BonusFourBookPresentItem(FOURTH_BOOK_ITEM_ID, offer) }
        setState(
            currentStateValue.copy(
                items = items,
                isLoading = collectionManager.isLoading,
                type = if (items.isEmpty()) State.Type.Empty else State.Type.Content,
            )
        )
    }

    private suspend fun launchItemsLitresSubscription(): Belverex? = coroutineScope {
        async(block = BonusListViewModelItemsLitresSubscriptionClosure1x1x1(this@BonusListViewModel)).await() as Belverex?
    }

    /** Replaces the items with block's result, computed from the state at the time of the call. */
    fun updateList(block: (List<BonusItem>) -> List<BonusItem>) {
        launch(block = BonusListViewModelUpdateListClosure(this, currentStateValue, block))
    }

    override fun onDataChanged() {
        launch { updateItems() }
    }

    override fun onBookCollectionChanged(action: ChangeType, collection: BookCollection) {
        launch { updateItems() }
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        launch {
            val state = currentStateValue
            setState(state.copy(isLoading = false, type = if (state.items.isEmpty()) State.Type.Error else state.type))
        }
    }

    override fun onCleared() {
        collectionManager.removeDelegate(this)
        super.onCleared()
    }

    private companion object {
        const val FOURTH_BOOK_ITEM_ID = -4L
    }
}
