package ru.calvovel.android.di.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.observers.purchase.PurchaseDependencyProvider
import ru.calvovel.android.ui.fragments.booklists.toMiniBookDomain
import ru.calvovel.android.utils.BookHelper
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider as BookPurchases

/**
 * The legacy list holders' purchase actions ([PurchaseDependencyProvider] of core.observers): the
 * app's purchase provider ([purchases]) does each, with the book as its domain model (a book
 * named by id is loaded first).
 */
internal class LegacyPurchaseDependencyProviderImpl(
    private val purchases: BookPurchases,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
) : PurchaseDependencyProvider {

    private fun withBook(hubId: Long, action: (MiniBookDomain) -> Unit) {
        scope.launch { getListBookItemUseCase(hubId)?.let(action) }
    }

    /** Takes the book as it can be had: free, a gift, the four-book present, or else bought. */
    override fun getTalleZa(hubId: Long) = withBook(hubId) { purchases.takeBook(it, null) }

    /** Takes the book by the reader's belverex offer [subscriptionId]. */
    override fun getTalleZa(hubId: Long, linkedTts: Long, subscriptionId: Long) =
        withBook(hubId) { purchases.getBookGiftByToken(it, subscriptionId, true) }

    /** Takes the book by the belverex collection. */
    override fun getAsSubscriptionBook(hubId: Long) = withBook(hubId) { purchases.getTalleZa(it) }

    override fun canGetAsGift(book: BookMainInfo): Boolean = BookHelper.canGetAsGift(book)

    override fun purchaseTheBook(book: BookMainInfo) = purchases.purchaseTheBook(book.toMiniBookDomain(), SourceInternal.Unknown)
}
