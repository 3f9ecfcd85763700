/*
 * Serves the store screen by routing each call to a library manager, download manager,
 * subscription helper or scenario. Book requests and postpone toggles act through singletons by
 * hub id, while downloads and audio playback are launched as coroutines on the held scope and
 * return at once. Price text is built from either in-app or regular prices, depending on the
 * payment mode and on whether the book has an in-app product. Subscription queries all pass the
 * fixed type "any" to the operator subscription helper.
 */
package ru.calvovel.android.di.provider

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper
import ru.calvovel.android.subscription.operator.PartnerSubscriptionClickListener
import ru.calvovel.android.subscription.operator.presentation.OperatorSubscriptionsDialogSelector
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.utils._getFormat
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild

class StoreDependencyProviderImpl(
    private val context: Context,
    private val operatorSubscriptionsDialogSelector: OperatorSubscriptionsDialogSelector,
    private val eBookLauncher: EBookLauncher,
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val downloadBookScenario: DownloadBookScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val postponeBookScenario: PostponeBookScenario,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())
) : StoreDependencyProvider {

    override fun cancelRequest(book: BookInfoDomain) {
        LibraryManager.getInstance().cancelRequestBook(book.hubId)
    }

    override fun downloadBook(book: BookInfoDomain) {
        // The call returns before the download scenario runs; by default the scope uses the io
        // dispatcher from the dispatcher provider.
        scope.launch {
            downloadBookScenario.invoke(book)
        }
    }

    override fun executeSubscriptionAction(
        subscriptionDomainNotRenewedAction: () -> Unit,
        notSubscriptionDomainAction: () -> Unit,
        subscriptionDomainValidSubscriptionAction: () -> Unit,
        subscriptionType: String
    ) {
        // Each callback is wrapped in a new lambda and passed on in the same order; the helper
        // alone decides which one runs for the given type.
        OperatorSubscriptionHelper.executeOperatorSubscriptionAction(
            { subscriptionDomainNotRenewedAction() },
            { notSubscriptionDomainAction() },
            { subscriptionDomainValidSubscriptionAction() },
            subscriptionType
        )
    }

    override fun getFormattedPrice(
        text: String,
        book: BookInfoDomain,
        context: Context
    ): CharSequence {
        // Example: with payments not all enabled and inAppName set, inAppPrice 99 and
        // inAppBasePrice 149 are used; with all payments enabled, price and basePrice are used
        // even when inAppName is set.
        val price = if (!isAllPaymentsEnabledForGpBuild() && book.inAppName != null)
            book.inAppPrice else book.price
        val basePrice = if (!isAllPaymentsEnabledForGpBuild() && book.inAppName != null)
            book.inAppBasePrice else book.basePrice
        // The asterisk appears only in the remaining case: payments not all enabled and no in-app
        // product for the book.
        val includeAsteriskIfNotFreePaymentsAvalbls =
            !isAllPaymentsEnabledForGpBuild() && book.inAppName == null
        val isDiscount = price < basePrice
        val builder = BookPriceTextBuilder()
        builder.setStartText(text)
            .addAsterisk(includeAsteriskIfNotFreePaymentsAvalbls)
            .setPrice(price)
        // With 99 against 149 the base price is added in the discount format; equal prices, or a
        // price above the base price, show the price alone.
        if (isDiscount) {
            builder.setBasePrice(basePrice)
            builder.setFormatForBasePrice(_getFormat(isDiscount))
        }
        return builder.build(context)
    }

    override fun getProgressForBook(hubId: Long): Map.Entry<Long, Long>? {
        return LTBookDownloadManager.getProgressForBook(hubId)
    }

    override fun getSubscriptionUiConfig(operatorSubscription: OperatorSubscription?): SubscriptionUiConfig {
        // The last flag is true only when the subscription partner equals the fixed partner
        // string; a null subscription gives false there.
        return SubscriptionUiConfig(
            OperatorSubscriptionHelper.getOperatorSubscriptionColorMainTab(
                context,
                "any",
                operatorSubscription
            ),
            OperatorSubscriptionHelper.getOperatorSubscriptionName("any", operatorSubscription),
            OperatorSubscriptionHelper.getSwitchTrackResource(
                "any",
                operatorSubscription
            ),
            operatorSubscription?.subscriptionPartner == "litres"
        )
    }

    override fun isSubscriptionNotValid(): Boolean {
        // Any status other than 1 counts as not valid.
        return OperatorSubscriptionHelper.getOperatorSubscriptionStatus("any") != 1
    }

    override fun openBookFromUpsell(book: BookInfoDomain) {
        // Audio books start through the play scenario on the held scope; other books open through
        // the launcher with the upsell source tag, without a coroutine here.
        if (book.isAudio) {
            scope.launch {
                playAudioBookScenario.invoke(
                    book.hubId
                )
            }
        } else {
            eBookLauncher.openBookAsync(
                book.hubId,
                "source_upsale"
            )
        }
    }

    override fun requestBook(book: BookInfoDomain) {
        LibraryManager.getInstance().requestTheBook(book.hubId)
    }

    override fun showChooseSubscriptionProvider(
        listener: PartnerSubscriptionClickListener?,
        subscrs: List<OperatorSubscription>?
    ) {
        operatorSubscriptionsDialogSelector.showDialogIfNeed(subscrs, listener)
    }

    override fun switchPostponeStatus(book: BookInfoDomain) {
        // An unpostponed book is postponed through the scenario with an unknown source, while a
        // postponed one is removed from the postponed list by hub id.
        if (!book.isPostponed) {
            postponeBookScenario.invoke(book, SourceInternal.Unknown)
        } else {
            LTBookListManager.getInstance().postponedBookList.unpostponeBook(book.hubId)
        }
    }
}
