/*
 * Drives a subscription screen that shows one book collection under a header, on top of the shared
 * buy-subscription logic in the base presenter. onCreate loads the subscription state and the
 * collection to build the header, and registers the presenter with CollectionManager. onDestroy
 * removes that registration. reloadItems rebuilds the header after the base reload. The header
 * either shows the subscribed state or the subscribe offer, and deleting one of the listed
 * collections shows a dialog and refreshes the list.
 */
package ru.calvovel.android.belverex.fragments.subscription

import kotlinx.coroutines.launch
import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.checkout.analytics.helper.CheckoutAnalyticsHelper
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.di.subscription.QiwiSecurePaymentService
import ru.calvovel.android.core.di.subscription.SecurePaymentService3dsV2
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.common.domain.FinishBelverexPaymentScenario

/**
 * Most constructor arguments are only passed on to the base presenter. subscriptionService,
 * abTestService and collectionManager are kept as properties, and collectionManager is public.
 */
class BelverexCollectionPresenter(
    navigator: BelverexNavigator,
    finishBelverexPaymentScenario: FinishBelverexPaymentScenario,
    private val subscriptionService: BelverexService,
    googlePlaySubscriptionService: GooglePlaySubscriptionService,
    belverexItemsService: BelverexItemsService,
    subscriptionCodesHandler: SubscriptionCodesHandler,
    accountService: LitresAccountService,
    qiwiSecurePaymentService: QiwiSecurePaymentService,
    securePaymentService3dsV2: SecurePaymentService3dsV2,
    subscriptionAnalytics: SubscriptionAnalytics,
    val collectionManager: CollectionManager,
    private val abTestService: AbTestService,
    logger: Logger,
    belverexAnalytics: BelverexAnalytics,
    checkoutAnalyticsHelper: CheckoutAnalyticsHelper,
    artSliderItemMapper: ArtSliderItemMapper
) : BaseBuyBelverexPresenter<BelverexCollectionView>(
    navigator,
    finishBelverexPaymentScenario,
    subscriptionService,
    googlePlaySubscriptionService,
    belverexItemsService,
    subscriptionCodesHandler,
    accountService,
    qiwiSecurePaymentService,
    securePaymentService3dsV2,
    subscriptionAnalytics,
    logger,
    belverexAnalytics,
    checkoutAnalyticsHelper,
    artSliderItemMapper
), CollectionManager.Delegate {

    /**
     * The flag is read again on each header update, so a change in the test result shows on the
     * next reload.
     */
    fun hasHeader(): Boolean = abTestService.isFeatureEnabled(ABTest.BelverexCollection)


    /**
     * The same BelverexSet source is passed to buySubscription in onBuyClicked, so purchases from
     * this screen are tagged consistently.
     */
    override val actionFrom: String
        get() = "belverex_collection"
    override val belverexSourceInternal: SourceInternal
        get() = SourceInternal.BelverexSet

    /**
     * Load errors from CollectionManager leave the view unchanged.
     */
    override fun onLoadError(errorCode: Int, errorMessage: String?) {
    }

    override fun onBookCollectionChanged(type: CollectionManager.ChangeType, bookCollection: BookCollection) {
        // Only the deletion of one of the belverex collections triggers the dialog and refresh.
        // Other change types and other collections are ignored.
        if (type === CollectionManager.ChangeType.DELETE && isBelverexCollection(bookCollection.id)) {
            view?.showNoAvailableBooksDialog()
            view?.refreshList()
        }
    }

    /**
     * Untyped data changes are ignored, and only typed collection changes reach the view.
     */
    override fun onDataChanged() {

    }

    override suspend fun reloadItems(showCongratulations: Boolean) {
        // The base reload finishes before the subscription state is fetched, because this call
        // suspends until super returns.
        super.reloadItems(showCongratulations)

        // Tries loadBelverex first and uses getBelverex only when it returns null, so the header
        // gets the freshest data available.
        var belverex = subscriptionService.loadBelverex()
        if (belverex == null) {
            belverex = subscriptionService.getBelverex()
        }

        // The header is updated in a separate coroutine, so reloadItems can return before the
        // collection and default-period requests complete.
        launch {
            updateCollectionHeader(belverex)
        }
    }

    override fun onCreate(v: BelverexCollectionView) {
        super.onCreate(v)

        // The progress indicator surrounds only getBelverex and the header update. On first show,
        // the cached getBelverex is used, not loadBelverex.
        launch {
            view?.showProgress()
            val belverex = subscriptionService.getBelverex()
            updateCollectionHeader(belverex)
            view?.hideProgress()
        }

        // From here until onDestroy, the presenter receives onBookCollectionChanged callbacks,
        // including ones that arrive while the header coroutine is still running.
        collectionManager.addDelegate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal, CollectionManager would keep calling into a presenter whose view
        // is gone.
        collectionManager.removeDelegate(this)
    }

    /**
     * selectedPeriod is set to the default period even when the header is hidden, so later
     * getSelectedPeriod calls return this default until something else changes it.
     */
    private suspend fun updateCollectionHeader(belverex: Belverex?) {
        val bookCollection = subscriptionService.requestBelverexBookCollection()
        val periodModel = belverexItemsService.getDefaultPeriod()
        selectedPeriod = periodModel
        if (hasHeader()) {
            view?.initHeaderCollection()
            // An empty grace period counts as an active subscription. A non-empty one, or no
            // belverex at all, shows the subscribe header instead.
            if (belverex != null && belverex.gracePeriod.isEmpty()) {
                view?.showSubscribed(
                    belverex.totalRecBooksCount,
                    belverex.rebill.isNotEmpty(),
                    belverex.nextDateAvailableBooks,
                    bookCollection
                )
            } else {
                // Null when there is no belverex. Otherwise the grace period string is parsed
                // into seconds and passed to the subscribe header.
                val dateFrom = belverex?.gracePeriod?.let {
                    parseDateToSec(it)
                }
                view?.showSubscribe(dateFrom, getSelectedPeriod(), bookCollection)
            }
        }
    }

    suspend fun onProlongClicked() {
        // The state is fetched on every click. A null subscription gives a null rebill, which
        // isNullOrEmpty treats as empty, so the website dialog is shown.
        val prolongBelverex = subscriptionService.getBelverex()
        // Only a non-empty rebill turns prolongation on in the app. Otherwise the user is directed
        // to the website.
        if (!prolongBelverex?.rebill.isNullOrEmpty()) {
            changeProlongation(true)
        } else {
            view?.showProlongOnWebsiteDialog()
        }

    }

    /**
     * Delegates to the base purchase flow, which uses selectedPeriod as set by
     * updateCollectionHeader.
     */
    fun onBuyClicked() {
        buySubscription(SourceInternal.BelverexSet)
    }

    /**
     * For example, 100111 returns true. A null id returns false because it matches neither
     * literal.
     */
    companion object {
        // Ids of the belverex book collections
        fun isBelverexCollection(collectionId: Long?): Boolean =
            collectionId == 100111L || collectionId == 154058L
    }
}
