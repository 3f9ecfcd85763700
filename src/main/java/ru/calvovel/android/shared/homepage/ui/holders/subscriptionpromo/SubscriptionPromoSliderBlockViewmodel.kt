/*
 * Drives a home-page block that promotes a subscription and shows a horizontal slider of books. At
 * construction it starts two coroutines on the IO dispatcher inside viewModelScope. loadBooks
 * stores the latest ContentBlockSubscriptionPromoSlider, which the tariff, auth and retry paths
 * later read, and starts a load only when the block is not yet loaded or empty. A tariff tap
 * fetches the user and chooses between the auth dialog, a direct subscription purchase and the
 * subscription landing. Postponed-status updates rewrite one art inside the loaded state and leave
 * other states untouched.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.dialogs.AttachContactOrAuthDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSubscriptionPromoSlider
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * The postponed-status, options-dialog, recommendation-version and performance-trace collaborators
 * go only to the base class; the others are kept as properties for this block's own handlers.
 */
class SubscriptionPromoSliderBlockViewmodel(
        override val dispatcherProvider: CoroutineDispatcherProvider,
        override val homepageAnalytic: HomepageAnalytic,
        val artListPaginationRepository: ArtListPaginationFoundationRepository,
        val appAnalytics: AppAnalytics,
        val appNavigator: AppNavigator,
        val bookListListeners: BookListListeners,
        val tileAnalytics: TileAnalytics,
        val artSliderItemMapper: ArtSliderItemMapper,
        val getUserUseCase: GetUserUseCase,
        val showDialogUseCase: ShowDialogUseCase,
        val purchaseDependencyProvider: PurchaseDependencyProvider,
        val promoSliderNavigationHelper: PromoSliderNavigationHelper,
        togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
        subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
        openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
        getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
        startAppPerformanceTrace: StartAppPerformanceTrace,
) : BlockWithArtListViewModel<BlockLoadedState.SubscriptionPromoSliderLoadedState>(
        togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
        subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdateUseCase,
        openBookOptionsDialogLauncherProvider = openBookOptionsDialogLauncherProvider,
        getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
        startAppPerformanceTrace = startAppPerformanceTrace,
) {

    // Stays null until loadBooks first runs; until then goToAuthFlow, subscribeFlow and
    // retryLoadBooks do nothing.
    var contentBlock: ContentBlockSubscriptionPromoSlider? = null
    var books: PersistentList<MiniBookDomain> = persistentListOf()

    // Both coroutines are tied to viewModelScope, so they are cancelled when the view model is
    // cleared.
    init {
        viewModelScope.launch(
                dispatcherProvider.io(),
                block = SubscriptionPromoSliderBlockViewmodelSubscribeBookListClosure(this),
        )
        viewModelScope.launch(
                dispatcherProvider.io(),
                block = SubscriptionPromoSliderBlockViewmodelSubscribeStateClosure(this),
        )
    }

    // Does nothing while contentBlock is null. The tariff hand-off to the navigation helper
    // happens only when a tariffId exists, but the auth dialog is shown whenever the block is set,
    // even without a tariff.
    internal fun goToAuthFlow() {
        contentBlock?.let {
            it.tariffId?.let { tariffId ->
                val duration = it.duration ?: DEFAULT_DURATION
                // An unknown or missing planId, for which getFromPlanId returns null, is treated
                // as the OPTIMAL plan.
                val plan = SubscriptionPlanTypeDomain.getFromPlanId(it.planId) ?: SubscriptionPlanTypeDomain.OPTIMAL
                promoSliderNavigationHelper.startObserveAuthForNavigate(tariffId, duration, plan)
            }
            val activities = listOf(ActivityEnum.MAIN)
            // Auth starts from the home-page source in the Login state; the two nulls and the true
            // flag are passed positionally in StartAuthArgs' order.
            val args = StartAuthArgs(
                    SourceInternal.HomePage,
                    null,
                    null,
                    AuthDefaultState.Login,
                    true,
            )
            // The dialog is requested only for the MAIN activity.
            showDialogUseCase(AttachContactOrAuthDialog.Auth(args, activities))
        }
    }

    internal fun landingFlow() {
        appNavigator.openLitresSubscription()
    }

    // With a tariffId this buys that tariff directly; without one it falls back to the
    // subscription screen. If contentBlock is null, neither happens, because the elvis sits inside
    // the outer let.
    internal fun subscribeFlow() {
        contentBlock?.let {
            it.tariffId?.let { tariffId ->
                val duration = it.duration ?: DEFAULT_DURATION
                val plan = SubscriptionPlanTypeDomain.getFromPlanId(it.planId) ?: SubscriptionPlanTypeDomain.OPTIMAL
                purchaseDependencyProvider.purchaseSubscription(tariffId, duration, plan, source = SourceInternal.HomePage.asHistory(null))
            } ?: appNavigator.openLitresSubscription()
        }
    }

    // contentBlock is overwritten on every call, even when no load follows, so later tariff
    // actions and retries use the newest block. For example, rebinding after a successful load
    // only refreshes contentBlock and starts no new request.
    fun loadBooks(block: ContentBlockSubscriptionPromoSlider) {
        contentBlock = block
        if (uiState.value !is LoadedBlock && uiState.value !is EmptyDataBlock) {
            viewModelScope.launch(
                    dispatcherProvider.io(),
                    block = SubscriptionPromoSliderBlockViewmodelLoadBooksClosure(block, this),
            )
        }
    }

    override fun mapStateForBookPostponedStatusUpdate(
            blockState: BlockState<BlockLoadedState.SubscriptionPromoSliderLoadedState>,
            updateInfo: BookPostponedStatusUpdateInfo,
    ): BlockState<BlockLoadedState.SubscriptionPromoSliderLoadedState> {
        // Loading or error states pass through unchanged, since there is no art list to patch.
        if (blockState !is LoadedBlock) return blockState

        val arts = blockState.content.artList.toMutableList()
        // Only the first art whose hubId equals the updated bookId is changed. In a list of three
        // books matching at index 1, items 0 and 2 are kept as they are.
        val pos = arts.indexOfFirst { it.hubId == updateInfo.bookId }
        if (pos != -1) {
            val oldArt = arts[pos]

            val newArt = oldArt.copy(
                    postponedState = oldArt.postponedState.copy(
                            isPostponed = updateInfo.isPostponed,
                    ),
            )
            arts[pos] = newArt
        }
        // A fresh LoadedBlock is built even when no art matched, holding the same items in a new
        // persistent list.
        val loadedBlock = BlockLoadedState.SubscriptionPromoSliderLoadedState(arts.toPersistentList())
        return LoadedBlock(loadedBlock)
    }


    // Analytics is sent before navigation, both on the calling thread.
    fun onAboutTariffClick() {
        val sourceInternal = SourceInternal.HomePage
        homepageAnalytic.onSubscriptionPromoBlockAboutClick(sourceInternal)
        appNavigator.openLitresSubscriptionLanding(sourceInternal = sourceInternal)
    }

    fun onTryTariffClick() {
        // Runs on the UI dispatcher because the chosen flow may navigate or show a dialog.
        viewModelScope.launch(dispatcherProvider.ui()) {
            homepageAnalytic.onSubscriptionPromoBlockTariffClick(SourceInternal.HomePage)
            val user = getUserUseCase()
            // A null or auto user goes to auth. A logged-in user with an active subscription, or
            // whose trial is already off, goes to the landing. Anyone else is sent straight to
            // purchase.
            if (user == null || user.isAutoUser) {
                goToAuthFlow()
            } else {
                if (user.isSubscriptionActive) {
                    landingFlow()
                } else if (!user.isTrialOff) {
                    subscribeFlow()
                } else {
                    landingFlow()
                }
            }
        }
    }

    fun openBook(
            item: ArtSliderTileItem,
            position: Int,
            homeTab: HomeTab,
            contentBlock: ContentBlockSubscriptionPromoSlider,
    ) {
        // The analytics event is sent on IO without waiting. The click below runs immediately on
        // the caller's thread, so the two have no guaranteed order.
        viewModelScope.launch(dispatcherProvider.io()) {
            homepageAnalytic.sendOpenArt(
                    VitrinaClickData(
                            name = homeTab.name,
                            title = homeTab.title,
                            blockName = contentBlock.name,
                            blockTitle = contentBlock.title,
                            id = item.hubId,
                            clickOrigin = item.getTypeForAnalytics(),
                    ),
                    position,
            )
        }
        // The block's name is passed as the list name, and the home tab supplies the source for
        // the opened book.
        bookListListeners.onBookClick(item, contentBlock.name, position, homeTab.sourceInternal)
    }

    fun openList(block: ContentBlockSubscriptionPromoSlider, homeTab: HomeTab) {
        // These two analytics calls run synchronously before the IO coroutine and the navigation.
        appAnalytics.trackTapFullList(block.title)
        tileAnalytics.setInternalSourceByString(block.name)
        viewModelScope.launch(dispatcherProvider.io()) {
            // The list-open event has no item id and is marked as coming from the block header.
            homepageAnalytic.sendOpenList(
                    VitrinaClickData(
                            name = homeTab.name,
                            title = homeTab.title,
                            blockName = block.name,
                            blockTitle = block.title,
                            id = null,
                            clickOrigin = HomepageType.HEADER,
                    ),
            )
        }
        // The block's contentUrl is converted with toCommonArtsUrl before the foundation list
        // screen opens.
        appNavigator.openFoundationList(
                url = block.contentUrl.toCommonArtsUrl(),
                title = block.title,
                listName = block.name,
        )
    }

    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        // The policy argument is ignored, and SaveBookPolicy.PromoBook is always passed to the
        // repository.
        artListPaginationRepository.refreshBooks(SaveBookPolicy.PromoBook)
    }

    // Reuses the last stored block, so it does nothing before the first loadBooks. It is still
    // subject to loadBooks' guard and so will not reload an already loaded or empty block.
    fun retryLoadBooks() {
        contentBlock?.let {
            loadBooks(it)
        }
    }

    private companion object {
        const val ART_GROUP_TYPE_QUERY_PARAM = "art_groups"
        /**
         * Used as the subscription duration when the content block omits one.
         */
        const val DEFAULT_DURATION = 1
    }
}
