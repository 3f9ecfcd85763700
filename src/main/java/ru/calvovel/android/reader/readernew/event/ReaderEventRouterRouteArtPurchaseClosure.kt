package ru.calvovel.android.reader.readernew.event

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Routes the ART-book purchase flow: belverex-exclusive books go through the belverex checks,
 * everything else (including an unknown book) opens the ART paywall.
 */
internal class ReaderEventRouterRouteArtPurchaseClosure(
    private val router: ReaderEventRouter,
    private val hubId: Long,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The check order matters: book lookup, then subscription, then price-book quota; each branch
     * returns, so only one screen or dialog opens per call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val book = router.getFullDetailedBookInfoScenario(hubId, RequestDataStrategy.CACHE_OR_NETWORK)
            // A missing book is treated as non-exclusive and gets the ART paywall rather than an
            // error.
            if (book == null || !book.isBelverexExclusive) {
                router.appNavigator.openPaywallBottomSheet(PaywallType.ArtPaywall(hubId))
                return
            }
            val subscription = router.belverexService.getBelverex()
            // Without a subscription the user is sent to the belverex upgrade screen for this
            // hub.
            if (subscription == null) {
                router.appNavigator.openBelverex(SourceInternal.EbookTrialUpgrade, hubId)
                return
            }
            // A subscription that allows zero priced books cannot take this book, so it falls back
            // to the paywall.
            if (subscription.maxPriceBooksCount == 0) {
                router.appNavigator.openPaywallBottomSheet(PaywallType.ArtPaywall(hubId))
                return
            }
            router.showDialogUseCase(ImmediatelyDialog.Belverex.GetBook(hubId))
        } finally {
            // The routing flag is released on success and on failure alike.
            router.paywallLaunching = false
        }
    }
}
