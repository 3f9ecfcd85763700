/*
 * Holds a reader presenter and its sync helper inside a ViewModel so they outlive activity
 * recreation, with their dependencies taken from a Koin scope the holder creates and owns.
 * attachPresenter builds the presenter once and on later calls only swaps in the new activity as
 * context. detachActivity clears that context, and onCleared destroys the presenter, the sync
 * helper and the scope in that order.
 */
package ru.calvovel.android.reader.readernew.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.MarkBookmarkToDeleteUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateBookmarkInLocalStorageUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.ReaderSelectionNoteMapper
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper

/**
 * Keeps the reader presenter, its sync helper and their Koin scope alive while the holder is retained.
 */
class ReaderRetainedHolder(
    koin: Koin,
) : ViewModel() {
    /**
     * The scope id appends this holder's identity hash to the prefix, for example
     * "NewReaderScope@12345", so each holder gets its own scope.
     */
    val scope: Scope = koin.createScope(
        "$SCOPE_ID_PREFIX${System.identityHashCode(this)}",
        newReaderScopeQualifier,
    )

    private var presenter: ReaderPresenter? = null
    private var syncHelper: ReaderSyncHelper? = null
    /**
     * Guards runOnce. It lives as long as the holder, so it survives activity recreation.
     */
    private var hasRun = false

    fun attachPresenter(
        activity: AppCompatActivity,
        readerBook: ReaderBook,
        readerView: ReaderView,
        readerQuotesViewModel: ReaderQuotesViewModel,
    ): ReaderPresenter {
        // On a repeat call, readerBook, readerView and readerQuotesViewModel are ignored and only
        // the context is updated to the new activity.
        val existing = presenter
        if (existing != null) {
            existing.context = activity
            return existing
        }
        val newPresenter = ReaderPresenter(
            readerBook,
            readerView,
            activity,
            Dispatchers.Main,
            Dispatchers.Default,
            false,
            scope.get<FootNoteReferenceManager>(),
            scope.get<GetReaderSettingsUseCase>(),
            scope.get<AppConfigurationProvider>(),
            scope.get<Logger>(),
            scope.get<GetTalleZaScenario>(),
            readerSyncHelper(readerBook),
            scope.get<BookHelperWrapper>(),
            scope.get<AnalyticManager>(),
            scope.get<ReaderConsumptionAnalytics>(),
            scope.get<GetDetailedCardBookInfoUseCase>(),
            scope.get<MarkBookmarkToDeleteUseCase>(),
            scope.get<ReaderSelectionNoteMapper>(),
            scope.get<UpdateBookmarkInLocalStorageUseCase>(),
        )
        presenter = newPresenter
        // onCreate runs only when the presenter is first built, not on reattachment.
        newPresenter.onCreate(readerQuotesViewModel)
        return newPresenter
    }

    fun detachActivity() {
        // Drops the activity reference so the retained presenter does not keep a destroyed
        // activity.
        presenter?.context = null
    }

    override fun onCleared() {
        presenter?.onDestroy()
        presenter = null
        syncHelper?.onDestroy()
        syncHelper = null
        // The closed check avoids closing the scope a second time.
        if (!scope.closed) scope.close()
        super.onCleared()
    }

    fun readerSyncHelper(readerBook: ReaderBook): ReaderSyncHelper {
        // Creates the helper from the scope once and caches it, so later calls return the cached
        // helper even if a different readerBook is passed. attachPresenter goes through here, so
        // the presenter and the holder share one helper.
        return syncHelper ?: run {
            val s = scope.get<ReaderSyncHelper> { parametersOf(readerBook) }
            syncHelper = s
            s
        }
    }

    /** Runs [block] only on the first call for this holder. */
    suspend fun runOnce(block: suspend () -> Unit) {
        if (hasRun) return
        // The flag is set before block runs, so a block that throws or is still suspended is not
        // started again by a later call.
        hasRun = true
        block()
    }

    private companion object {
        const val SCOPE_ID_PREFIX = "NewReaderScope@"
    }
}
