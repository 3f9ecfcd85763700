/*
 * Implements the purchase module's PurchaseUtilsDependency by forwarding each call to app-level
 * helpers. Utils and the aliased top-level functions supply the payment flags and price text,
 * LTDialog shows and hides the progress dialog, and AppNavigator handles every screen change. The
 * class holds no state beyond its two injected collaborators. The only branch is in
 * showPurchaseCongratulationScreen, where SEVERAL_BOOKS goes either to a subscription upsell or to
 * the congratulation screen, depending on a use case checked at call time.
 */
package ru.calvovel.android.di.purchase

import android.content.Context
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.models.purchase.asCampaignId
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.purchases.common.domain.model.CheckoutCompletionScreenArgs
import ru.calvovel.android.subscription.domain.IsNewUpsellForLitresSubscriptionEnabledUseCase
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.getFormattedPrice as formatPrice
import ru.calvovel.android.utils.getFormattedPriceWithDot as formatPriceWithDot
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild as isAllPaymentsEnabled

class PurchaseUtilsDependencyImpl(
    private val appNavigator: AppNavigator,
    private val isNewUpsellEnabledUseCase: IsNewUpsellForLitresSubscriptionEnabledUseCase,
) : PurchaseUtilsDependency {
    override fun isGooglePlayEnabled(): Boolean =
        Utils.googlePlayPaymentEnabled()
    /**
     * This calls the import alias, not the member's own name. Inside this class an unqualified
     * isAllPaymentsEnabledForGpBuild() would resolve to this override and recurse without end, and
     * the two price helpers are aliased for the same reason.
     */
    override fun isAllPaymentsEnabledForGpBuild(): Boolean =
        isAllPaymentsEnabled()

    override fun showProgress() {
        LTDialog.showProgressDialog()
    }

    override fun hideProgress() {
        LTDialog.closeProgressDialog()
    }

    override fun showSnackbarMessage(messageRes: Int) {
        Utils.showSnackbarMessage(messageRes)
    }

    override fun getFormattedPrice(price: Float): String = formatPrice(price)

    /**
     * Unlike the one-argument overload, this builds the text through BookPriceTextBuilder with the
     * given Context and returns its toString() form.
     */
    override fun getFormattedPrice(ctx: Context, price: Float): String {
        return BookPriceTextBuilder()
            .setPrice(price)
            .build(ctx)
            .toString()
    }

    override fun getFormattedPriceWithDot(price: Float): String = formatPriceWithDot(price)

    override fun showCheckoutCompletionScreen(args: CheckoutCompletionScreenArgs) {
        val screen = with(args) {
            ComposeScreen.CheckoutCompletion(
                artId = artId,
                orderId = orderId,
                earnedBonuses = earnedBonuses,
                purchaseTraceId = purchaseTraceId,
                sourceInternal = sourceInternal,
                landingBannerName = landingBannerName,
            )
        }

        // This is the only navigation call here that passes a back-stack flag. The congratulation,
        // upsell and My Books calls take none.
        appNavigator.openComposeScreen(screen = screen, clearCurrentFromBackStack = true)
    }

    override fun showPurchaseCongratulationScreen(
        purchaseItemType: PurchaseItemType,
        sourceInternal: SourceInternal
    ) {
        // sourceInternal is read only on the SEVERAL_BOOKS upsell path. Every other listed type
        // opens the congratulation screen with just its type.
        when (purchaseItemType) {
            PurchaseItemType.BOOK,
            PurchaseItemType.PAPER_BOOK,
            PurchaseItemType.WEBTOON_CHAPTER,
            PurchaseItemType.TTS_AUDIO_BOOK,
            PurchaseItemType.BELVEREX,
            PurchaseItemType.PODCAST,
            PurchaseItemType.WEBTOON,
            PurchaseItemType.SEQUENCE,
            PurchaseItemType.PPD_WITH_SUBSCRIPTION,
            PurchaseItemType.MOVE_FULL_DRAFT,
            PurchaseItemType.SUBSCRIPTION -> {
                appNavigator.openPurchaseCongratulation(purchaseItemType)
            }
            PurchaseItemType.SEVERAL_BOOKS -> {
                // The use case is invoked on every call rather than cached. For example,
                // SEVERAL_BOOKS with a true result opens the upsell with sourceInternal and the
                // campaign id from asCampaignId(). A false result falls back to the same
                // congratulation screen as the other types.
                if (isNewUpsellEnabledUseCase()) {
                    appNavigator.openLitresSubscriptionPurchaseUpsell(
                        sourceInternal = sourceInternal,
                        purchaseItemTypeId = purchaseItemType.asCampaignId(),
                    )
                } else {
                    appNavigator.openPurchaseCongratulation(purchaseItemType)
                }
            }
        }
    }

    override fun showMyBooksScreen() {
        appNavigator.openMyBooks()
    }
}
