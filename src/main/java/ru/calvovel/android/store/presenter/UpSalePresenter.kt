/*
 * Drives an upsell screen through a UpsaleView. It pushes next-book data when created, builds the
 * header and body block lists from UpSaleData, and turns next-book actions into calls on the
 * purchase and store providers. The view is held from onCreate until onDestroy, and each view call
 * uses a null-safe call, so calls made after onDestroy reach no view. Most book actions pass
 * openBookCard a Runnable that starts the purchase operation, and the callback-based operations
 * reopen the card with a null action once their callback fires.
 */
package ru.calvovel.android.store.presenter

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider
import ru.calvovel.android.shared.homepage.di.StoreDependencyProvider
import ru.calvovel.android.store.data.LoadingPlaceholderData
import ru.calvovel.android.store.data.MainBlock
import ru.calvovel.android.store.data.UpSaleData
import ru.calvovel.android.store.data.UpsellContentType
import ru.calvovel.android.store.holders.UpsellNextBookHolder

class UpSalePresenter(
    uiDispatcher: CoroutineDispatcher,
    bgDispatcher: CoroutineDispatcher,
    val storeDependencyProvider: StoreDependencyProvider,
    val purchaseDependencyProvider: PurchaseDependencyProvider
) : UpsellNextBookHolder.NextBookActionListener {

    private var view: UpsaleView? = null

    private val uiJob: CompletableJob = Job()
    private val bgJob: CompletableJob = Job()
    private val uiScope = CoroutineScope(uiDispatcher + uiJob)
    private val bgScope = CoroutineScope(bgDispatcher + bgJob)

    fun onCreate(view: UpsaleView, upsaleData: UpSaleData?) {
        this.view = view
        requestAndUpdateNextSequenceBook(upsaleData)
    }

    /**
     * Drops the view, then cancels both jobs, which also cancels any coroutines still running in
     * bgScope.
     */
    fun onDestroy() {
        view = null
        bgJob.cancel()
        uiJob.cancel()
    }

    fun requestAndUpdateNextSequenceBook(upsaleData: UpSaleData?) {
        // A null upsaleData leaves the view untouched.
        upsaleData?.let { view?.updateNextBookData(it) }
    }

    override fun requestBook(book: BookInfoDomain) {
        view?.openBookCard(book) {
            // The provider's completion callback reopens the card with a null action instead of
            // another Runnable.
            purchaseDependencyProvider.requestBook(book) {
                view?.openBookCard(book, null)
            }
        }
    }

    override fun downloadBook(book: BookInfoDomain) {
        view?.openBookCard(book) {
            // Runs in bgScope, so the bgJob.cancel() in onDestroy also cancels this download's
            // coroutine.
            bgScope.launch {
                purchaseDependencyProvider.downloadBook(book)
            }
        }
    }

    override fun cancelRequest(book: BookInfoDomain) {
        view?.openBookCard(book) {
            purchaseDependencyProvider.cancelRequestBook(book) {
                view?.openBookCard(book, null)
            }
        }
    }

    override fun switchPostponeStatusBook(book: BookInfoDomain) {
        // Unlike the other actions, this one goes straight to the store provider and never touches
        // the view.
        storeDependencyProvider.switchPostponeStatus(book)
    }

    override fun takeBook(book: BookInfoDomain) {
        view?.openBookCard(book) {
            bgScope.launch {
                purchaseDependencyProvider.takeBook(book)
            }
        }
    }

    override fun openBookCard(book: BookInfoDomain) {
        view?.openBookCard(book, null)
    }

    override fun openBook(book: BookInfoDomain) {
        view?.openBookCard(book) {

            purchaseDependencyProvider.openBook(
                book
            ) {
                view?.openBookCard(book, null)
            }

        }
    }

    fun loadBlock(upsaleData: UpSaleData) {
        // The header list always holds four blocks in this fixed order: header, next book, empty
        // spacer, loading placeholder. It is sent to the view before any body block is chosen.
        val blocks = mutableListOf<MainBlock>()
        blocks.add(MainBlock.UpsellHeaderBlock(upsaleData))
        blocks.add(MainBlock.UpsellNextBookBlock(upsaleData.nextBookMainInfo))
        blocks.add(MainBlock.AnyBlock(UpsellContentType.UPSELL_EMPTY_SPACE))
        blocks.add(MainBlock.LoadingBlock(LoadingPlaceholderData))
        view?.updateHeaderBlocks(blocks)
        val body = mutableListOf<MainBlock>()

        // Body blocks are added in this order: author, postponed, related, my books. Each one
        // needs its show flag set and its key present in the map before the !! lookup runs. Author
        // books also need a non-null currentBookAuthorId, so showAuthorBooks=true with a null
        // author id adds no author block.
        if (upsaleData.showAuthorBooks && upsaleData.currentBookAuthorId != null && upsaleData.blocks.containsKey(
                UpsellContentType.UPSALE_AUTHOR_BOOKS
            )
        ) {
            body.add(upsaleData.blocks[UpsellContentType.UPSALE_AUTHOR_BOOKS]!!)
        }
        if (upsaleData.showPostponedBooks && upsaleData.blocks.containsKey(UpsellContentType.UPSALE_POSTPONED_BOOKS)) {
            body.add(upsaleData.blocks[UpsellContentType.UPSALE_POSTPONED_BOOKS]!!)
        }
        if (upsaleData.showRelatedBooks && upsaleData.blocks.containsKey(UpsellContentType.UPSALE_RELATED_BOOKS)) {
            body.add(upsaleData.blocks[UpsellContentType.UPSALE_RELATED_BOOKS]!!)
        }
        if (upsaleData.showMyBooks && upsaleData.blocks.containsKey(UpsellContentType.UPSALE_MY_BOOKS)) {
            body.add(upsaleData.blocks[UpsellContentType.UPSALE_MY_BOOKS]!!)
        }

        // If no condition holds, an empty list is still delivered.
        view?.onBlocksLoaded(body)
    }

    companion object {
        //лимит на количество подгружаемых книг
        const val BOOKS_LIMIT = 16
    }

    interface UpsaleView {
        fun updateHeaderBlocks(blocks: MutableList<MainBlock>)
        fun updateNextBookData(upsaleData: UpSaleData)
        fun onBlocksLoaded(mainBlocks: List<MainBlock>)
        fun openBookCard(book: BookInfoDomain, action: Runnable?)
    }


}
