/*
 * Routes requests for books and paid products either to the book-taking scenario or to checkout.
 * Free, gifted and four-book-present acquisitions run TakeBookScenario in a GlobalScope coroutine
 * on the IO dispatcher. Paid items are wrapped in a PurchaseItemDomain and handed to
 * appNavigator.startCheckout as CheckoutArgs.NewPayment. The preferred payment method is computed
 * once at construction and used by every checkout except the purchaseTheBook overload that takes
 * it as an argument. Checkout restoration and pending-order tracking depend on two checks: whether
 * saved checkout state exists and whether a checkout scope is currently held.
 */
package ru.calvovel.android.di.provider

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.checkout.parts.savestate.usecase.HasSavedCheckoutStateUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.core.models.purchase.CheckoutArgs
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.get.book.domain.TakeBookScenario
import ru.calvovel.android.get.book.domain.analytics.AnalyticsMonetizationType
import ru.calvovel.android.get.book.domain.model.TakeBookType
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.pendingorders.service.PendingOrderTrackingService

/**
 * appConfigurationProvider is not stored as a field; it is only read while initialising
 * inAppPaymentMethod.
 */
class PurchaseDependencyProviderImpl(
    internal val takeBookScenario: TakeBookScenario,
    private val appNavigator: AppNavigator,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val hasSavedCheckoutStateUseCase: HasSavedCheckoutStateUseCase,
    private val checkoutScopeHolder: CheckoutScopeHolder,
    private val pendingOrderTrackingService: PendingOrderTrackingService,
    appConfigurationProvider: AppConfigurationProvider,
) : PurchaseDependencyProvider {

    // In-app payment is preferred only in the global build
    private val inAppPaymentMethod: PaymentMethodDomain.InApp? = if (appConfigurationProvider.getAppConfiguration().isLitresGlobal) {
        // The initializer runs once per instance, so a configuration change after construction
        // does not alter the method sent to checkout.
        PaymentMethodDomain.InApp
    } else {
        // With null, every NewPayment built from this field carries no preferred payment method.
        null
    }

    /**
     * Forwards to the three-argument overload with the configuration-derived method; a free book
     * still skips checkout there.
     */
    override fun purchaseTheBook(book: BookInfoDomain, source: SourceInternalHistory) {
        purchaseTheBook(book, inAppPaymentMethod, source)
    }

    /**
     * Returns the launched Job, so the caller can join or cancel the scenario run.
     */
    override fun getTalleZa(bookInfo: BookInfoDomain): Job = GlobalScope.launch(dispatcherProvider.io()) {
        takeBookScenario(bookInfo, TakeBookType.ByBelverexCollection)
    }

    /**
     * The checks run in order, so the first matching flag wins: a book that is both free and in
     * gifts takes the free path. Only the final branch reaches checkout, and a null source becomes
     * SourceInternalHistory.unknown.
     */
    override fun takeBook(book: BookInfoDomain, source: SourceInternal?) {
        if (book.isFree) {
            getBookAsFree(book)
        } else if (book.isInGifts) {
            getTalleZa(book)
        } else if (book.isAvailableFourBookPresent) {
            getAsFourBookPresent(book)
        } else {
            purchaseTheBook(book, inAppPaymentMethod, source?.asHistory() ?: SourceInternalHistory.unknown)
        }
    }

    override fun getBookGiftByBelverex(bookInfo: BookInfoDomain, belverex: Belverex) {
        // Fire-and-forget: unlike getTalleZa, no Job is returned, so callers cannot observe
        // completion or failure.
        GlobalScope.launch(dispatcherProvider.io()) {
            // The offer id comes from the belverex argument, and the take is tagged with the
            // BELVEREX monetization type.
            takeBookScenario(
                bookInfo,
                TakeBookType.ByToken(
                    belverex.offerId,
                    AnalyticsMonetizationType.BELVEREX
                )
            )
        }
    }

    /**
     * Like getBookGiftByBelverex, this returns no Job, so the caller learns nothing about
     * completion.
     */
    override fun getBookAsFree(bookInfo: BookInfoDomain) {
        GlobalScope.launch(dispatcherProvider.io()) {
            takeBookScenario(bookInfo, TakeBookType.AsFree)
        }
    }

    /**
     * Returns the Job in the same way as getTalleZa.
     */
    override fun getAsFourBookPresent(bookInfo: BookInfoDomain): Job = GlobalScope.launch(dispatcherProvider.io()) {
        takeBookScenario(bookInfo, TakeBookType.AsFourBookPresent)
    }

    /**
     * The coroutine body is a closure object that captures this provider, the book, offerId and
     * isByBelverex. It runs on IO, and no Job is returned.
     */
    override fun getBookGiftByToken(bookInfo: BookInfoDomain, offerId: Long, isByBelverex: Boolean) {
        GlobalScope.launch(
            dispatcherProvider.io(),
            block = PurchaseDependencyProviderImplGetBookGiftByTokenClosure(isByBelverex, this, bookInfo, offerId),
        )
    }

    /**
     * Returns a constant action string that no configuration or state affects.
     */
    override fun getRestoreCheckoutAction(): String = "ru.calvovel.android.ui.activities.MainActivity.ACTION_RESTORE_CHECKOUT"

    override fun purchaseBelverex(
        tariffId: Int,
        monthCount: Int,
        contextBookId: Long?,
        source: SourceInternalHistory?,
    ) {
        // contextBookId may be null when the belverex is bought outside a book context.
        val item = PurchaseItemDomain.Product.Renewable.Belverex(tariffId, contextBookId, monthCount)
        // A null source is recorded as SourceInternalHistory.unknown.
        appNavigator.startCheckout(
            CheckoutArgs.NewPayment(
                purchaseItem = item,
                preferredPaymentMethod = inAppPaymentMethod,
                analyticsSource = source ?: SourceInternalHistory.unknown,
                oneClickLoaderArgs = null,
            ),
        )
    }

    /**
     * The source is non-null here, so it is passed to checkout unchanged.
     */
    override fun purchaseBriviTo(
        artId: Long,
        tariffId: Int,
        sourceInternalHistory: SourceInternalHistory,
    ) {
        val item = PurchaseItemDomain.Product.OneTime.BriviTo(artId, tariffId)
        appNavigator.startCheckout(
            CheckoutArgs.NewPayment(
                purchaseItem = item,
                preferredPaymentMethod = inAppPaymentMethod,
                analyticsSource = sourceInternalHistory,
                oneClickLoaderArgs = null,
            ),
        )
    }

    override fun purchaseSequence(bookType: Int, sequenceId: Long, source: SourceInternal?) {
        // 1 is a text series, 2 an audio series; other types are ignored
        val item = when (bookType) {
            1 -> PurchaseItemDomain.Product.OneTime.Bulk.Series.Text(sequenceId)
            2 -> PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio(sequenceId)
            else -> return
        }

        // The source is converted with asHistory, and null becomes unknown. For example, bookType
        // 3 returns at the when, so no checkout starts.
        appNavigator.startCheckout(
            CheckoutArgs.NewPayment(
                purchaseItem = item,
                preferredPaymentMethod = inAppPaymentMethod,
                analyticsSource = source?.asHistory() ?: SourceInternalHistory.unknown,
                oneClickLoaderArgs = null,
            ),
        )
    }

    override fun purchaseSubscription(
        tariffId: Int,
        monthCount: Int,
        subscriptionPlanType: SubscriptionPlanTypeDomain?,
        contextBookId: Long?,
        source: SourceInternalHistory?,
    ) {
        // A null subscriptionPlanType or contextBookId is passed into the item unchanged.
        val item = PurchaseItemDomain.Product.Renewable.Subscription(tariffId, contextBookId, monthCount, subscriptionPlanType)
        appNavigator.startCheckout(
            CheckoutArgs.NewPayment(
                purchaseItem = item,
                preferredPaymentMethod = inAppPaymentMethod,
                analyticsSource = source ?: SourceInternalHistory.unknown,
                oneClickLoaderArgs = null,
            ),
        )
    }

    /**
     * Unlike the other checkout entry points, this uses the caller's preferredPaymentMethod
     * instead of inAppPaymentMethod.
     */
    override fun purchaseTheBook(
        book: BookInfoDomain,
        preferredPaymentMethod: PaymentMethodDomain?,
        source: SourceInternalHistory,
    ) {
        // isFree is checked before isPodcast, so a free podcast is taken as free and never becomes
        // a podcast collection purchase.
        if (book.isFree) {
            getBookAsFree(book)
        } else {
            if (book.isPodcast) {
                // Podcasts are sold as a bulk collection keyed by hubId.
                appNavigator.startCheckout(
                    CheckoutArgs.NewPayment(
                        purchaseItem = PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection(book.hubId),
                        preferredPaymentMethod = preferredPaymentMethod,
                        analyticsSource = source,
                        oneClickLoaderArgs = null,
                    ),
                )
            } else {
                // Non-podcast paid books become a single Art.Book item, also keyed by hubId.
                val item = PurchaseItemDomain.Product.OneTime.Art.Book(book.hubId)
                appNavigator.startCheckout(
                    CheckoutArgs.NewPayment(
                        purchaseItem = item,
                        preferredPaymentMethod = preferredPaymentMethod,
                        analyticsSource = source,
                        oneClickLoaderArgs = null,
                    ),
                )
            }
        }
    }

    override fun restoreCheckout() {
        // Runs on the UI dispatcher, and shouldRestoreCheckout is evaluated inside the coroutine,
        // so the check reflects state when the coroutine runs, not when restoreCheckout was
        // called.
        GlobalScope.launch(dispatcherProvider.ui()) {
            if (shouldRestoreCheckout()) {
                appNavigator.startCheckout(CheckoutArgs.RestoreSavedState)
            }
        }
    }

    /**
     * chaptersRange is passed to the item as a raw string, without parsing or validation.
     */
    override fun purchaseWebtoon(artId: Long, chaptersRange: String, source: SourceInternalHistory) {
        appNavigator.startCheckout(
            CheckoutArgs.NewPayment(
                purchaseItem = PurchaseItemDomain.Product.OneTime.Art.Webtoon(
                    artId,
                    chaptersRange,
                ),
                preferredPaymentMethod = inAppPaymentMethod,
                analyticsSource = source,
                oneClickLoaderArgs = null,
            ),
        )
    }

    /**
     * A single chapter is identified by artId alone, and no range is given.
     */
    override fun purchaseWebtoonChapter(artId: Long, source: SourceInternalHistory) {
        appNavigator.startCheckout(
            CheckoutArgs.NewPayment(
                purchaseItem = PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter(artId),
                preferredPaymentMethod = inAppPaymentMethod,
                analyticsSource = source,
                oneClickLoaderArgs = null,
            ),
        )
    }

    /**
     * True only when saved state exists and no checkout scope is held; an active scope blocks
     * restoring even if state was saved.
     */
    override fun shouldRestoreCheckout() = hasSavedCheckoutStateUseCase.invoke() && checkoutScopeHolder.getScope() == null

    /**
     * Each call invokes the use case again. With no scope held, exactly one of this and
     * shouldRestoreCheckout is true; with a scope held, both are false.
     */
    override fun shouldStartPendingOrdersTracking() = !hasSavedCheckoutStateUseCase.invoke() && checkoutScopeHolder.getScope() == null

    /**
     * Starts the service without checking shouldStartPendingOrdersTracking, so any gating is left
     * to the caller.
     */
    override fun startPendingOrdersTracking() = pendingOrderTrackingService.start()

    /**
     * Top-up is always attributed to the Profile source, whoever calls it.
     */
    override fun startTopUp() {
        appNavigator.startCheckout(
            CheckoutArgs.NewPayment(
                purchaseItem = PurchaseItemDomain.TopUp,
                preferredPaymentMethod = inAppPaymentMethod,
                analyticsSource = SourceInternal.Profile.asHistory(),
                oneClickLoaderArgs = null,
            ),
        )
    }
}
