/*
 * Implements StoreDependencyProvider mostly by delegating to app-wide helpers and singletons.
 * Subscription state and UI come from SubscriptionHelper, shelving from LTBookListManager,
 * downloads from LTBookDownloadManager, library requests from LibraryManager, purchases from
 * LTPurchaseManager and dialogs from LTDialogManager. The two constructor dependencies, the
 * subscription service and preferences, are used only for the banner and promo decisions.
 * Subscription queries here pass the type "any".
 */
package ru.calvovel.android.utils

import android.content.Context

import app.shared.utils.callbacks.NotSubscriptionAction
import app.shared.utils.callbacks.SubscriptionNotRenewedAction
import app.shared.utils.callbacks.ValidSubscriptionAction

import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.SubscriptionTele
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.manager.LibraryManager
import ru.calvovel.android.onboarding.OnboadringHelper
import ru.calvovel.android.store.di.StoreDependencyProvider
import ru.calvovel.android.store.di.SubscriptionUiConfig
import ru.calvovel.android.store.listeners.PartnerNameClickListener
import ru.calvovel.android.subscription.data.LitresSubscriptionService
import ru.calvovel.android.ui.dialogs.FourBookDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager

class StoreDependencyProviderImpl(
    private val litresSubscriptionService: LitresSubscriptionService,
    private val preferences: LTPreferences
) : StoreDependencyProvider {

    override val isSubscriptionDomain: Boolean get() = SubscriptionHelper.isSubscriptionDomain()

    /**
     * Any status other than 1 counts as not valid.
     */
    override val isSubscriptionNotValid: Boolean get() =
        SubscriptionHelper.getSubscriptionStatus("any") != 1

    override fun runRead(context: Context) {
        Utils.runRead(context)
    }

    override fun runListen(context: Context) {
        Utils.runListen(context)
    }

    override fun updateUserSubscriptionDontRemindStatusIfNeeded() {
        // Only status 0 sets the don't-remind flag; every other status leaves it unchanged.
        if (SubscriptionHelper.getSubscriptionStatus("any") == 0) {
            AccountManager.getInstance().updateUserSubscriptionDontRemindStatus(true)
        }
    }

    override fun getSubscriptionUiConfig(context: Context): SubscriptionUiConfig {
        return SubscriptionUiConfig(
            SubscriptionHelper.getSubscriptionColorMainTab(context, "any"),
            SubscriptionHelper.getSubscriptionName(context, "any"),
            SubscriptionHelper.getSwitchTrackResource("any")
        )
    }

    /**
     * Returns the same constant collection id, 18, on every read.
     */
    override val preorderCollectionId: Long get() = 18L

    override fun executeSubscriptionAction(
        subscriptionDomainNotRenewedAction: () -> Unit,
        notSubscriptionDomainAction: () -> Unit,
        subscriptionDomainValidSubscriptionAction: () -> Unit,
        subscriptionType: String,
        onboardingStep: Int
    ) {
        // Onboarding steps 0 to 2 skip the real subscription check. A step listed in
        // DOMAIN_ONBOARDING_STEPS runs the valid-subscription action, and any other step in that
        // range runs the not-subscription action. The not-renewed action is never called in this
        // branch. Any other step, such as -1 or 3, wraps all three lambdas and lets
        // SubscriptionHelper choose one by subscriptionType.
        if (onboardingStep in 0..2) {
            if (OnboadringHelper.DOMAIN_ONBOARDING_STEPS.contains(onboardingStep)) {
                subscriptionDomainValidSubscriptionAction.invoke()
            } else {
                notSubscriptionDomainAction.invoke()
            }
        } else {
            SubscriptionHelper.executeSubscriptionAction(
                SubscriptionNotRenewedAction(subscriptionDomainNotRenewedAction),
                NotSubscriptionAction(notSubscriptionDomainAction),
                ValidSubscriptionAction(subscriptionDomainValidSubscriptionAction),
                subscriptionType
            )
        }
    }

    /**
     * True when the user has a subscription of any type, or when the subscription domain is
     * active.
     */
    override fun showSubscriptionBanner(): Boolean =
        SubscriptionHelper.doesUserHaveSubscription("any", true) || SubscriptionHelper.isSubscriptionDomain()

    override fun showLitresSubscriptionBanner(): Boolean {
        // All three must hold: the service reports no subscription, the banner preference is not
        // turned off (it defaults to true), and the helper finds no active subscription from the
        // other provider.
        return litresSubscriptionService.getLitresSubscription() == null &&
                preferences.getBoolean("ru.calvovel.android.domain.litres.show_subscriptoin_banners", true) &&
                !SubscriptionHelper.hasActiveRostelecomSubscription()
    }

    override fun needToShowPromo(): Boolean {
        return litresSubscriptionService.promoAvailable() && !litresSubscriptionService.hasSubscription()
    }

    override fun getFormattedPrice(text: String, book: BookMainInfo, context: Context): CharSequence {
        // The regular price is used when all payments are enabled for the build or the book has no
        // in-app name; otherwise the in-app price is used. The base price below follows the same
        // rule.
        val price: Float = if (isAllPaymentsEnabledForGpBuild() || book.inAppName == null) {
            book.price
        } else {
            book.inAppPrice
        }
        val basePrice: Float =
            if (isAllPaymentsEnabledForGpBuild() || book.inAppName == null) {
                book.basePrice
            } else {
                book.inAppBasePrice
            }
        // The asterisk appears only when payments are restricted and the book has no in-app name,
        // that is, when the regular price is shown under restriction.
        val drawAsterisk: Boolean =
            !isAllPaymentsEnabledForGpBuild() && book.inAppName == null
        val builder = BookPriceTextBuilder()
        builder.setStartText(text).addAsterisk(drawAsterisk).setPrice(price)
        // The base price is added only when it exceeds the chosen price. For example, price 99
        // with base 149 adds 149 formatted by _getFormat(true), while a base of 99 or less shows
        // the price alone.
        if (price < basePrice) {
            builder.setBasePrice(basePrice)
            builder.setFormatForBasePrice(_getFormat(true))
        }
        return builder.build(context)
    }

    override fun switchPostponeStatus(book: BookMainInfo) {
        // Toggles the postponed state: a book that is not postponed is added by its book object,
        // and a postponed one is removed by its hubId.
        if (!book.isPostponed) {
            LTBookListManager.getInstance().postponedBookList.postponeBook(book.book)
        } else {
            LTBookListManager.getInstance().postponedBookList.unpostponeBook(book.hubId)
        }
    }

    override fun getProgressForBook(hubId: Long): Map.Entry<Long, Long>? = LTBookDownloadManager.getProgressForBook(hubId)

    override fun openBook(book: BookMainInfo) {
        if (book.isAudio) {
            // Both branches open the book on the app's current activity; audio books go to the
            // player, and other books open with the "upsale" source string.
            AudioBookHelper.playBook(LitresApp.getInstance().currentActivity, book.book)
        } else {
            BookHelper.openBook(LitresApp.getInstance().currentActivity, book.hubId, "upsale")
        }
    }

    override fun showChooseSubscriptionProvider(listener: PartnerNameClickListener?, subscrs: ArrayList<SubscriptionTele>?) {
        SubscriptionHelper.showChooseSubscriptionProvider(listener, subscrs)
    }

    override fun cancelRequest(book: BookMainInfo) {
        LibraryManager.getInstance().cancelRequestBook(book.hubId)
    }

    override fun downloadBook(book: BookMainInfo) {
        LTBookDownloadManager.downloadBook(book.hubId)
    }

    override fun canGetAsGift(book: BookMainInfo) = BookHelper.canGetAsGift(book)

    override fun requestBook(book: BookMainInfo) {
        LibraryManager.getInstance().requestTheBook(book.hubId)
    }

    override fun takeBook(book: BookMainInfo) {
        // Books in gifts are taken as subscription books. Otherwise, a book that canGetAsGift
        // allows goes through getTalleZa, and every other book goes through a normal purchase.
        if (book.isInGifts) {
            LTPurchaseManager.getInstance().getAsSubscriptionBook(book.hubId)
        } else {
            when {
                canGetAsGift(book) -> LTPurchaseManager.getInstance().getTalleZa(book.hubId)
                else -> LTPurchaseManager.getInstance().purchaseTheBook(book)
            }
        }
    }

    override fun openFourBookDialog() {
        // An open FourBookDialog is closed first, and then a freshly built one is shown.
        if (LTDialogManager.getInstance().currentDialog is FourBookDialog) {
            LTDialogManager.getInstance().closeCurrentDialog()
        }
        LTDialogManager.getInstance().showDialog(FourBookDialog.newBuilder().build())
    }
}
