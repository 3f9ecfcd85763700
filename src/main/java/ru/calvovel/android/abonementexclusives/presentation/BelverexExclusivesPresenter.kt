/*
 * Drives the belverex-exclusives screen on top of the shared purchase presenter. It supplies this
 * screen's action name and internal source, and adds a success analytics event when a purchase
 * ends. It keeps the belverex field filled: on creation and on each reload it calls loadBelverex
 * and falls back to getBelverex when that returns null, and reloads also pass the result to the
 * view header. The prolong action checks for a current belverex and then either starts a purchase
 * with no item or asks the view to show the website dialog.
 */
package ru.calvovel.android.abonementexclusives.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.belverex.data.BelverexItemsService
import ru.calvovel.android.belverex.data.LitresAccountService
import ru.calvovel.android.belverex.fragments.subscription.BaseBuyBelverexPresenter
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.analytic.manager.events.BelverexPurchaseSuccess
import ru.calvovel.android.checkout.analytics.helper.CheckoutAnalyticsHelper
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.analytics.TileSourceEnum
import ru.calvovel.android.core.di.subscription.QiwiSecurePaymentService
import ru.calvovel.android.core.di.subscription.SecurePaymentService3dsV2
import ru.calvovel.android.core.di.subscription.SubscriptionCodesHandler
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.belverex.BelverexService
import ru.calvovel.android.subscription.common.domain.FinishBelverexPaymentScenario

/**
 * Only belverexAnalytics is kept as a property here. tileAnalytics is used once in init, and the
 * other dependencies go only to the base constructor.
 */
class BelverexExclusivesPresenter(
    navigator: BelverexNavigator,
    finishBelverexPaymentScenario: FinishBelverexPaymentScenario,
    subscriptionService: BelverexService,
    googlePlaySubscriptionService: GooglePlaySubscriptionService,
    belverexItemsService : BelverexItemsService,
    subscriptionCodesHandler: SubscriptionCodesHandler,
    accountService: LitresAccountService,
    qiwiSecurePaymentService: QiwiSecurePaymentService,
    securePaymentService3dsV2: SecurePaymentService3dsV2,
    subscriptionAnalytics: SubscriptionAnalytics,
    tileAnalytics: TileAnalytics,
    logger: Logger,
    private val belverexAnalytics: BelverexAnalytics,
    checkoutAnalyticsHelper: CheckoutAnalyticsHelper,
    artSliderItemMapper: ArtSliderItemMapper,
): BaseBuyBelverexPresenter<BelverexExclusivesView>(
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
) {

    /**
     * Holds the same BelverexService instance as subscriptionService, under the name used by the
     * prolong, reload and create paths.
     */
    private val belverexService = subscriptionService

    init {
        // Runs once when the presenter is built, tagging tileAnalytics with the belverex-set
        // source.
        tileAnalytics.internalSource = TileSourceEnum.BELVEREX_SET
    }

    /**
     * Returns the same fixed identifier on every call for this screen.
     */
    override fun getActionFrom(): String {
        return "belverex_exclusives"
    }

    override fun getBelverexSourceInternal(): SourceInternal =
        SourceInternal.BelverexExclusives

    /**
     * On success, records a BelverexPurchaseSuccess event tagged with the BookCard source. A
     * failed result skips the tracking and only reaches the base call.
     */
    override fun onBelverexPurchaseEnd(isSuccessfully: Boolean, code: Int) {
        if (isSuccessfully) {
            belverexAnalytics.track(
                BelverexPurchaseSuccess(
                    sourceInternal = SourceInternal.BookCard
                )
            )
        }
        // Runs on both outcomes, so the base handling always follows the optional tracking.
        super.onBelverexPurchaseEnd(isSuccessfully, code)
    }

    fun onProlongClicked() {
        launch(Dispatchers.Main) {
            // The belverex is fetched on IO, and the result is read back on Main to drive the
            // view.
            val subscription = withContext(Dispatchers.IO) {
                belverexService.getBelverex()
            }
            // With an existing belverex, prolongation goes through the normal purchase with no
            // item chosen. Without one, the user is pointed to the website instead.
            if (subscription != null) {
                buySubscription(subscriptionItem = null)
            } else {
                view?.showProlongOnWebsiteDialog()
            }
        }
    }

    override suspend fun reloadItems(showCongratulations: Boolean) {
        // loadBelverex is tried first, and getBelverex is the fallback when it yields null. The
        // header may still receive null.
        belverex = belverexService.loadBelverex() ?: belverexService.getBelverex()
        view?.updateHeader(belverex)
    }

    override fun onCreate(v: BelverexExclusivesView) {
        super.onCreate(v)
        // Starts after the base onCreate, in a coroutine on the presenter's own scope with no
        // dispatcher given. Unlike reloadItems, it fills the belverex field without updating the
        // header.
        launch {
            belverex = belverexService.loadBelverex() ?: belverexService.getBelverex()
        }
    }

}
