/*
 * Builds the rows and the bottom action button shown once an order is complete, as a suspend
 * function run inside a coroutine scope. For one-time orders it first loads every purchased book
 * id concurrently on the IO dispatcher and drops missing results; renewable orders load nothing. A
 * single if/else chain then picks exactly one layout: subscription, titled bulk purchase, one
 * readable book, one preordered book, or a generic list. Along the way it reads and writes state
 * on the fragment (binding, currentBookId, bookItemInfo, webtoonBook, downloadManager). The
 * collected rows are then sorted and handed to the adapter in one call.
 */
package ru.calvovel.android.ui.purchase.done

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ru.calvovel.android.R
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.order.done.OrderDoneParams
import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.subscription.common.presentation.model.mapToUiModel

/**
 * Holds the order parameters, the fragment whose views and helpers it drives, optional card
 * details for a recurring charge, and the adapter that receives the finished rows.
 */
internal class OrderDoneFragmentOnViewCreatedClosure3(
    private val orderDoneParams: OrderDoneParams,
    private val fragment: OrderDoneFragment,
    private val rebillInfo: RebillDomain?,
    private val orderDoneAdapter: OrderDoneAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch appends rows here, but the comparator at the end decides what is shown
        // first, so the order of add calls does not set the display order.
        val items = mutableListOf<Any>()

        // Purchased books are loaded in parallel; renewable orders have none
        val books: List<MiniBookDomain> = when (orderDoneParams) {
            is OrderDoneParams.OneTime -> {
                // One async job per id. awaitAll suspends until every job finishes and rethrows if
                // any fails. Null results are removed, so ids [5, 7, 9] where 7 yields null give
                // two books and reach the multi-book branch.
                orderDoneParams.ids
                    .map { scope.async(Dispatchers.IO, block = OrderDoneFragmentOnViewCreatedBooksClosure3x1x1(fragment, it)) }
                    .awaitAll()
                    .filterNotNull()
            }

            is OrderDoneParams.Renewable -> emptyList()
        }
        // Shown before any branch runs, so the button container is visible whichever layout is
        // chosen.
        fragment.binding.llOrderDoneBottomActionButtonContainer.visibility = View.VISIBLE

        // Subscription cases are tested first because their books list is always empty. Any other
        // Renewable subtype falls to the final else branch with an empty list.
        if (orderDoneParams is OrderDoneParams.Renewable.LitresSubscription) {
            fragment.binding.btnOrderDoneActionBottom.mainBtn.apply {
                // A currentBookId of 0 counts as no book to return to, so the label becomes the
                // profile action. openBookOrProfileClick is wired the same way in both cases.
                setText(if (fragment.currentBookId != 0L) R.string.go_to_book else R.string.go_to_profile)
                setMainOnClickListener { fragment.openBookOrProfileClick() }
            }
            fragment.notifyAboutPurchaseSubscriptionSuccess(Campaign.LitresSubscription)

            items.add(SubscriptionTitleOrderDoneItem)
            // The card row is added only when recurring-charge info exists. Without it the screen
            // has just the title row and the subscription row.
            rebillInfo?.let {
                val rebill = it.mapToUiModel()
                items.add(
                    CardOrderDoneItem(
                        orderDoneParams.finalPrice,
                        rebill.cardMask,
                        rebill.paymentSystem.resourceId
                    )
                )
            }
            items.add(SubscriptionOrderDoneItem)
        } else if (orderDoneParams is OrderDoneParams.Renewable.Belverex) {
            // Same structure as the branch above, with Belverex rows and the Belverex campaign.
            fragment.binding.btnOrderDoneActionBottom.mainBtn.apply {
                setText(if (fragment.currentBookId != 0L) R.string.go_to_book else R.string.go_to_profile)
                setMainOnClickListener { fragment.openBookOrProfileClick() }
            }
            fragment.notifyAboutPurchaseSubscriptionSuccess(Campaign.Belverex)

            items.add(BelverexTitleOrderDoneItem)
            rebillInfo?.let {
                val rebill = it.mapToUiModel()
                items.add(
                    CardOrderDoneItem(
                        orderDoneParams.finalPrice,
                        rebill.cardMask,
                        rebill.paymentSystem.resourceId
                    )
                )
            }
            items.add(BelverexOrderDoneItem)
        } else if (orderDoneParams is OrderDoneParams.OneTime.Bulk && orderDoneParams.title.isNotEmpty()) {
            // Registers the fragment as a download delegate, which happens only here and in the
            // single-audio case.
            fragment.downloadManager.addDelegate(fragment)
            items.add(
                SequenceOrderDoneItem(
                    orderDoneParams.title,
                    books.all { it.isAnyAudio }
                )
            )
            items.add(BooksOrderDoneItem(books.map { it }))
            fragment.binding.btnOrderDoneActionBottom.mainBtn
                .setText(R.string.order_done_go_to_books)
            fragment.binding.btnOrderDoneActionBottom.mainBtn
                .setMainOnClickListener { fragment.goToClick() }
        } else if (books.size == 1 && fragment.canReadNow(books.requiredFirst())) {
            val book = books.requiredFirst()
            // Checks run in this order: audio, then webtoon chapter, then webtoon. A book with
            // several flags takes the first matching path.
            if (book.isAnyAudio) {
                fragment.downloadManager.addDelegate(fragment)
                items.add(OneAudioBookOrderDoneItem)
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setText(R.string.action_listen)
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setMainOnClickListener { fragment.listenBook(book) }
            } else if (book.isWebtoonChapter) {
                // Stored on the fragment because openWebtoonChapter and openWebtoonChapters take
                // no argument and read it later.
                fragment.webtoonBook = book
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setText(R.string.action_read)
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setMainOnClickListener { fragment.openWebtoonChapter() }
            } else if (book.isWebtoon) {
                fragment.webtoonBook = book
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setText(R.string.order_done_go_to_chapters)
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setMainOnClickListener { fragment.openWebtoonChapters() }
            } else {
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setText(R.string.action_read)
                fragment.binding.btnOrderDoneActionBottom.mainBtn
                    .setMainOnClickListener { fragment.readBook(book) }
                // Only plain text books get a type row. The two webtoon paths add only the book
                // row below.
                items.add(OneTextBookOrderDoneItem)
            }
            // Every readable single-book case ends with the book row and the fragment's
            // bookItemInfo.
            items.add(BookOrderDoneItem(book, fragment.bookItemInfo))
        } else if (books.size == 1 && books.requiredFirst().isPreordered) {
            val book = books.requiredFirst()
            fragment.binding.btnOrderDoneActionBottom.mainBtn
                .setText(R.string.order_done_go_to_books)
            fragment.binding.btnOrderDoneActionBottom.mainBtn
                .setMainOnClickListener { fragment.goToClick() }
            if (book.isAnyAudio) {
                items.add(OneAudioBookOrderDoneItem)
            } else {
                items.add(OneTextBookOrderDoneItem)
            }
            items.add(BookOrderDoneItem(book, null))
        } else {
            fragment.binding.btnOrderDoneActionBottom.mainBtn
                .setText(R.string.order_done_go_to_books)
            fragment.binding.btnOrderDoneActionBottom.mainBtn
                .setMainOnClickListener { fragment.goToClick() }
            // Both flags fold over all books. For [audio, text] both end false and the mixed row
            // is chosen. For an empty list both stay true and the audio row wins because it is
            // checked first.
            var allAudio = true
            var allText = true
            for (book in books) {
                allAudio = allAudio && book.isAnyAudio
                allText = allText && !book.isAnyAudio
            }
            if (allAudio) {
                items.add(MultipleAudioBooksOrderDoneItem)
            } else if (allText) {
                items.add(MultipleTextBooksOrderDoneItem)
            } else {
                items.add(MixedBooksOrderDoneItem)
            }
            items.add(BooksOrderDoneItem(books.map { it }))
        }
        // showItems receives a new sorted list, not the mutable list built above.
        orderDoneAdapter.showItems(items.sortedWith(OrderDoneFragmentOnViewCreatedInvokeSuspendInlinedSortedByClosure3x1()))
    }
}
