package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.async.EmptyRunnable
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel

/**
 * Sets up the bridge for [readerBook], starts the bootstrap, the sync and draft view models,
 * and preloads the dynamic upsell blocks when the book is mine or not a subscription one.
 */
internal class ReaderScreenReaderHolderInitClosure1x1x1(
    private val activity: AppCompatActivity,
    private val closeReader: () -> Unit,
    private val readerBook: ReaderBook,
    private val readerSyncViewModel: ReaderSyncViewModel,
    private val readerUpdateDataDraftViewModel: ReaderUpdateDataDraftViewModel,
    private val readerSyncHelper: ReaderSyncHelper,
    private val bridge: ReaderBridge,
    private val holder: ReaderRetainedHolder,
    private val deps: ReaderScreenDeps,
    private val readerQuotesViewModel: ReaderQuotesViewModel,
) : suspend () -> Unit {
    /**
     * Gives the bridge its book and quotes view model before the bootstrap starts, so the
     * bootstrap works on a bridge that already has both.
     */
    override suspend fun invoke() {
        bridge.setupBook(readerBook)
        deps.bridgeImpl.attachQuotesViewModel(readerQuotesViewModel)
        // Bootstrap runs in the holder's view model scope; the close callback hops to the UI
        // thread before calling closeReader, and the last callback formats the fragment's buy
        // price for the activity.
        deps.bridgeBootstrap.start(
            holder.viewModelScope,
            bridge,
            readerBook,
            { activity.runOnUiThread { closeReader() } },
            { price -> deps.buildBuyPriceText(activity, price) },
        )
        // The sync helper may ask to close the reader; the isFinishing check stops closeReader
        // from being called on an activity that is already finishing.
        readerSyncHelper.onCreate(EmptyRunnable()) { if (!activity.isFinishing) closeReader() }
        readerSyncViewModel.onCreate(readerBook)
        readerSyncViewModel.requestBookPosition(readerBook.hubId, readerBook.isEpub())
        readerSyncViewModel.startSyncBookmarks()
        readerUpdateDataDraftViewModel.loadData()

        // Upsell blocks are fetched when the book is owned or when it is a subscription book
        // (isNotSubscr false); for a non-owned, non-subscription book nothing is fetched.
        val shouldTrackDynamicUpsell = readerBook.isMine || !readerBook.isNotSubscr
        if (shouldTrackDynamicUpsell) {
            deps.dynamicUpsellDataManager.getBlocks(readerBook.hubId)
        }
    }
}
