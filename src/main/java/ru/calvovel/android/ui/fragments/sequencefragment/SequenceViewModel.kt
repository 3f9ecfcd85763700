/*
 * A ViewModel for one book series screen. On creation it starts background loading, registers
 * itself as a purchase listener, and marks the series' updates as viewed. It exposes LiveData for
 * series info, subsequences, errors and a pair of purchase summaries. prepareBuySequences fetches
 * prices and builds one summary per content type through computePurchaseInfo. Purchase callbacks
 * relaunch the purchase-info closure, and onCleared undoes the listener registration.
 */
package ru.calvovel.android.ui.fragments.sequencefragment

import android.util.SparseIntArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.authorslist.domain.usecase.GetSequenceInfoScenario
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.ralvifen.models.DataError
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Sequence
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase
import ru.calvovel.android.sequence.domain.models.SequencePriceDomain
import ru.calvovel.android.sequence.domain.usecase.GetSubsequenceUseCase

class SequenceViewModel(
    val sequenceViewModelParam: SequenceViewModelParam,
    internal val getSequenceInfoScenario: GetSequenceInfoScenario,
    internal val loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    internal val loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    internal val subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    internal val hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    internal val getSubsequenceUseCase: GetSubsequenceUseCase,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    internal val resourceUrlGenerator: BookCoverUrlGenerator,
    internal val getSequencePriceUseCase: GetSequencePriceUseCase,
    private val markSeriesUpdateAsViewedUseCase: MarkSeriesUpdateAsViewedUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel(), PurchaseNotifyDelegate {

    internal val sequenceInfoData = MutableLiveData<SequenceInfo>()
    val sequenceInfo: LiveData<SequenceInfo> = sequenceInfoData

    /**
     * The pair holds the text summary first and the audio summary second; a side is null when the
     * price request fails or has no prices for that type.
     */
    private val purchaseInfoData = MutableLiveData<Pair<PurchaseInfo?, PurchaseInfo?>>()
    val sequencePurchaseInfo: LiveData<Pair<PurchaseInfo?, PurchaseInfo?>> = purchaseInfoData

    internal val subsequenceData = MutableLiveData<List<Sequence>>()

    val subsequenceInfo: LiveData<List<Sequence>> = subsequenceData

    internal val errorData = MutableLiveData<DataError>()

    val error: LiveData<DataError> get() = errorData

    val sequenceId
        get() = sequenceViewModelParam.sequenceId
    val sequenceTitle
        get() = sequenceViewModelParam.sequenceTitle

    init {
        // Runs on Dispatchers.IO in parallel with the mark-viewed job below, so neither waits for
        // the other.
        viewModelScope.launch(Dispatchers.IO, block = SequenceViewModelLoadAllSequenceInfoClosure(this))
        // Must stay paired with removeDelegate in onCleared, or the wrapper keeps calling this
        // ViewModel after it is cleared.
        purchaseNotifyDelegatesWrapper.addDelegate(this)
        viewModelScope.launch(dispatcherProvider.io()) {
            markSeriesUpdateAsViewedUseCase(listOf(sequenceId))
        }
    }

    /**
     * Builds one type's summary by counting owned books and collecting hubIds of unowned paid
     * available books, then copying the prices. For example, with atype 1 and books [owned text,
     * unowned paid available text, paid audio], booksCount is 1, booksToBuy holds the second
     * book's hubId, and the audio book is skipped.
     */
    private fun computePurchaseInfo(
        sequencePriceDomain: SequencePriceDomain,
        books: List<BookInfoDomain>,
        atype: Int
    ): PurchaseInfo {
        var booksCount = 0
        val booksToBuy = ArrayList<Long>()
        books.forEach { book ->
            // atype 1 keeps only text books, atype 2 keeps only audiobooks
            if ((atype != 2 && book.isAudio) || (atype != 1 && !book.isAudio)) {
                return@forEach
            }
            // An owned book counts even if free; unowned books that are free or unavailable are
            // neither counted nor offered.
            if (book.isMine) {
                booksCount++
            } else if (!book.isFree && book.isAvailable) {
                booksToBuy.add(book.hubId)
            }
        }
        // The three in-app fields are null when the price has no inAppProduct.
        return PurchaseInfo(
            sequencePriceDomain.fullPrice,
            sequencePriceDomain.finalPrice,
            sequencePriceDomain.inAppProduct?.fullPrice?.amount,
            sequencePriceDomain.inAppProduct?.finalPrice?.amount,
            sequencePriceDomain.inAppProduct?.finalPrice?.inAppProductId,
            booksCount,
            booksToBuy,
            atype
        )
    }

    /**
     * Counts books by content type: key 2 for audiobooks, key 1 for text books.
     */
    internal fun prepareBooksCount(booksResult: List<BookInfoDomain>): SparseIntArray {
        // A key is absent until its first book, hence get with default 0; an empty list yields an
        // empty array.
        val booksCount = SparseIntArray()
        booksResult.forEach { book ->
            if (book.isAudio) {
                val count = booksCount.get(2, 0)
                booksCount.put(2, count + 1)
            } else {
                val count = booksCount.get(1, 0)
                booksCount.put(1, count + 1)
            }
        }
        return booksCount
    }

    internal suspend fun prepareBuySequences(books: List<BookInfoDomain>) {
        // A failed price request becomes null, so both summaries are null and (null, null) is
        // posted.
        val prices = getSequencePriceUseCase(sequenceId).rightOrNull()
        val textPurchaseInfo = prices?.textArtsPrices?.let { computePurchaseInfo(it, books, 1) }
        val audioPurchaseInfo = prices?.audioArtsPrices?.let { computePurchaseInfo(it, books, 2) }
        // postValue lets this run from an IO coroutine and delivers the value on the main thread.
        purchaseInfoData.postValue(textPurchaseInfo to audioPurchaseInfo)
    }

    /**
     * Switches to Dispatchers.IO and runs a closure given this ViewModel and the books.
     */
    internal suspend fun prepareCovers(books: List<BookInfoDomain>) =
        withContext(Dispatchers.IO, SequenceViewModelPrepareCoversClosure2(this, books))

    override fun onCleared() {
        super.onCleared()
        purchaseNotifyDelegatesWrapper.removeDelegate(this)
    }

    /**
     * The start of a purchase triggers no reload.
     */
    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {

    }

    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        // Reloads for any completed purchase, whatever its item or type, unlike onPurchaseFail.
        viewModelScope.launch(Dispatchers.IO, block = SequenceViewModelLoadPurchaseInfoClosure(this))
    }

    override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {
        // On failure it reloads only when the failed item is this series.
        if (type == PurchaseItemType.SEQUENCE && sequenceId == itemId) {
            viewModelScope.launch(Dispatchers.IO, block = SequenceViewModelLoadPurchaseInfoClosure(this))
        }
    }
}
