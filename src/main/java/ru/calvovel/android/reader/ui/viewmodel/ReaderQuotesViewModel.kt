/*
 * Keeps the reader's quotes for one book in memory and links them to local storage, server sync,
 * sharing and the reader view. The list sits in an AtomicReference and is always replaced by a new
 * list, never edited in place. It is filled by loadQuotes and by a subscription launched at
 * creation. Methods that change quotes write to that list, write to storage on the io dispatcher,
 * and then call back to the host through ExternalProvider. The selection colour is held in
 * tmpSelectionColor and also saved to preferences. Sharing publishes longer quotes and records the
 * ids whose publish failed.
 */
package ru.calvovel.android.reader.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookquote.domain.GetActualBookQuoteListFromLocalUseCase
import ru.calvovel.android.bookquote.domain.MarkQuoteToDeleteUseCase
import ru.calvovel.android.bookquote.domain.SubscribeOnBookQuotesByArtIdUseCase
import ru.calvovel.android.bookquote.domain.SyncQuotesUseCase
import ru.calvovel.android.bookquote.domain.UpdateBookQuoteInLocalStorageUseCase
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.quotes.domain.PublishQuoteUseCase
import ru.calvovel.android.reader.ReaderSelectionNoteMapper
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.generated.ReaderSelection
import ru.calvovel.android.reader.gesture.selection.SelectionManager
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.utils.Utils

/**
 * Every collaborator is passed in through the constructor. The book fixes the hubId used for
 * loading, syncing and saving quotes.
 */
class ReaderQuotesViewModel(
    internal val book: ReaderBook,
    private val prefs: LTPreferences,
    private val appAnalytics: AppAnalytics,
    private val currentActivityProvider: CurrentActivityProvider,
    private val publishQuoteUseCase: PublishQuoteUseCase,
    private val markQuoteToDeleteUseCase: MarkQuoteToDeleteUseCase,
    private val readerSelectionNoteMapper: ReaderSelectionNoteMapper,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val updateBookQuoteInLocalStorageUseCase: UpdateBookQuoteInLocalStorageUseCase,
    private val getActualBookQuoteListFromLocalUseCase: GetActualBookQuoteListFromLocalUseCase,
    private val readerSyncHelper: ReaderSyncHelper,
    private val syncQuotesUseCase: SyncQuotesUseCase,
    internal val subscribeOnBookQuotesByArtIdUseCase: SubscribeOnBookQuotesByArtIdUseCase
) : ViewModel() {

    /**
     * Callbacks into the host reader: redraw pages or a quote, start a sync, and reach the
     * selection manager.
     */
    interface ExternalProvider {
        fun updatePageForPointers(startPointer: String?, endPointer: String?)
        fun renderAfterUpdateQuote(selection: ReaderSelectionNote)
        fun trySynchronize(readerStartSettings: ReaderStartSettings? = null)
        val selectionManager: SelectionManager
    }

    /**
     * This must be assigned before updateQuotes with needRunSync, changeQuoteColor or
     * updateCurrentSelectionColor run, or reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var externalProvider: ExternalProvider
    /**
     * Colour class name given to new quotes. It stays null until onStart or a colour change sets
     * it.
     */
    internal var tmpSelectionColor: String? = null
    /**
     * Readers get a snapshot list, and writers swap in a whole new list.
     */
    internal val quotesList: AtomicReference<List<ReaderSelectionNote>> = AtomicReference(ArrayList())
    /**
     * Ids whose last publish attempt returned false. An id leaves this set on a later successful
     * publish or when its quote is removed.
     */
    internal val needPublishQuoteIds = hashSetOf<String>()

    /**
     * The subscription closure starts as soon as the view model is built and runs on the io
     * dispatcher within viewModelScope.
     */
    init {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = ReaderQuotesViewModelSubscribeOnQuotesUpdateClosure(this)
        )
    }

    /**
     * The event goes through the global Analytics.appAnalytics, not the injected appAnalytics. For
     * an epub, the prefix "Quotes" becomes "Quotes_epub".
     */
    fun trackQuoteEvent(prefix: String, label: String) {
        Analytics.appAnalytics.trackEventAsync(
            "ReaderView",
            if (book.isEpub()) prefix + "_epub" else prefix,
            label,
            null
        )
    }

    fun shareQuote(selection: ReaderSelectionNote) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val quoteId = selection.id
            trackQuoteEvent("Share quote", quoteId)
            // Takes the first stored note whose start compares <= 0 and whose end compares >= 0
            // against the selection start. If one is found, that stored note is shared instead of
            // the passed selection.
            val actualNote = quotesList.get().find {
                BookPosition(it.startPointer).greater(BookPosition(selection.startPointer)) <= 0 &&
                        BookPosition(it.endPointer).greater(BookPosition(selection.startPointer)) >= 0
            }
            if (actualNote != null) {
                withContext(
                    coroutineDispatcherProvider.ui(),
                    ReaderQuotesViewModelShareQuoteClosure1x1(this@ReaderQuotesViewModel, actualNote)
                )
            } else {
                withContext(
                    coroutineDispatcherProvider.ui(),
                    ReaderQuotesViewModelShareQuoteClosure1x2(this@ReaderQuotesViewModel, selection)
                )
            }
        }
    }

    fun removeQuote(selection: ReaderSelectionNote) {
        // If an equal entry is stored, its id is copied onto the selection, so the delete and the
        // later set removal use the stored id.
        quotesList.get().find { it == selection }?.run {
            selection.id = id
        }

        // The order matters: mark the quote deleted, reload from storage so the list reflects the
        // mark, drop any pending publish id, then switch to the UI thread.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            markQuoteToDeleteUseCase(readerSelectionNoteMapper.mapToBookQuote(selection))
            trackQuoteEvent("Quotes", "Delete quote")
            quotesList.set(loadQuotes(book))
            needPublishQuoteIds.remove(selection.id)
            withContext(
                coroutineDispatcherProvider.ui(),
                ReaderQuotesViewModelRemoveQuoteClosure3x1(this@ReaderQuotesViewModel, selection)
            )
        }
    }

    /**
     * Only spaces are replaced. For example, "My Book quotes" becomes "My_Book_quotes".
     */
    fun getExportQuotesFileName() =
        readerSyncHelper.getExportQuotesFileName().replace(" ", "_")

    /**
     * Quotes are sorted by id, with null ids first under compareBy. Each quote is wrapped in «»,
     * and any non-empty note follows after a blank line. Quotes A (with note N) and B give
     * "«A»\n\nN\n\n\n«B»", and an empty list gives "".
     */
    fun getQuotesForExport(): String = quotesList.get()
        .sortedWith(compareBy { it.id })
        .map {
            val builder = StringBuilder().append("\u00AB")
            builder.append(it.selectionText)
            builder.append("\u00BB")
            if (it.getmSelectionNote()?.isNotEmpty() == true) {
                builder.append("\n\n")
                builder.append(it.getmSelectionNote())
            }
            builder.toString()
        }.fold("") { acc, quotesForExport ->
            buildString {
                if (acc.isNotEmpty()) {
                    append(acc)
                    append("\n\n\n")
                }
                append(quotesForExport)
            }

        }

    /**
     * The saved preference comes first. Otherwise the basic_label string of the current activity
     * is used. If there is no activity, the colour stays null.
     */
    fun onStart() {
        tmpSelectionColor = prefs.getString("ru.calvovel.android.PREF_READER_SELECTION_COLOR", null) ?: currentActivityProvider.provide()
            ?.resources?.getString(R.string.basic_label)
    }

    fun getSelectionById(id: String?): ReaderSelectionNote? =
        quotesList.get().find { it.id == id }

    suspend fun refreshQuotes() = withContext(coroutineDispatcherProvider.io()) {
        quotesList.set(loadQuotes(book))
    }

    /**
     * Quotes are read by hubId. For a non-epub book, the chosen notes are normalized in place, and
     * then the whole list is converted to reader selections.
     */
    internal suspend fun loadQuotes(book: ReaderBook): List<ReaderSelectionNote> {
        val selectionsNote = getActualBookQuoteListFromLocalUseCase(book.hubId)
        if (!book.isEpub()) {
            // Only quotes whose xpath does not start at "/1" are normalized; the whole list is converted
            selectionsNote.filter {
                it.xpathStart?.startsWith("/1") == false
            }.forEach(SelectionNote::normalizeForEpub)
        }
        return readerSyncHelper.getConvertedToReaderSelections(selectionsNote)
    }

    fun startSyncBookQuotes() {
        syncQuotesUseCase(book.hubId)
    }

    fun getQuotes(): List<ReaderSelectionNote>  = quotesList.get()

    @Synchronized
    fun updateQuotes(
        readerQuote: ReaderSelectionNote, needRunSync: Boolean, needUpdateBase: Boolean
    ) {
        trackQuoteEvent("Quotes", "Make quote")
        val listCopy = quotesList.get().toMutableList()
        // Equality decides the match, so the stored entry is replaced and its id is carried over
        // to the incoming note. The modified copy then replaces quotesList.
        val currentIndex = listCopy.indexOfLast { it == readerQuote }
        // If no equal entry exists, the list is left as it is, but the storage write and the sync
        // below still run.
        if(currentIndex != -1) {
            readerQuote.id = listCopy[currentIndex].id
            listCopy[currentIndex] = readerQuote
            quotesList.set(listCopy)
        }
        if (needUpdateBase) {
            // The quote is stored flagged as not synchronized with the server.
            readerQuote.setSynchronizedWithServer(false)
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                updateBookQuoteInLocalStorageUseCase(readerSelectionNoteMapper.mapToBookQuote(readerQuote))
            }
        }
        if (needRunSync) {
            externalProvider.trySynchronize()
        }
    }

    /**
     * Nothing happens when the id is null. The id text is shared whether or not publishing ran or
     * succeeded.
     */
    internal suspend fun shareQuoteInternal(selection: ReaderSelectionNote) {
        val selectionId = selection.id ?: return
        appAnalytics.trackShareQuote(selectionId)
        // With MINIMAL_LENGTH_PUBLIC_QUOTE at 30, a 29-character quote is only shared, while a
        // 30-character one is also published.
        if (selection.selectionText.length >= MINIMAL_LENGTH_PUBLIC_QUOTE) {
            publishQuote(selectionId)
        }
        Utils.shareText(selectionId, currentActivityProvider.provide(), true)
    }

    private suspend fun publishQuote(id: String) {
        // An empty id is ignored, so it is never added to the pending set.
        if (id.isEmpty()) return
        if (publishQuoteUseCase.invoke(id)) {
            needPublishQuoteIds.remove(id)
        } else {
            needPublishQuoteIds.add(id)
        }
    }

    /**
     * The colour becomes the new default and is also applied to this quote with a fresh
     * lastUpdate. updateQuotes is then called without a storage write or a sync, and afterwards
     * the host redraws the quote.
     */
    fun changeQuoteColor(
        color: SelectionMenuChangeColorView.SelectionColor,
        selection: ReaderSelectionNote
    ) {
        val newSelectionColor = ReaderUtils.getClassNameFromHexColor(color, currentActivityProvider.provide()?.resources)
        tmpSelectionColor = newSelectionColor
        prefs.putString("ru.calvovel.android.PREF_READER_SELECTION_COLOR", tmpSelectionColor)
        selection.bookmarkClass = tmpSelectionColor
        selection.lastUpdate = ru.calvovel.android.reader.base.Utils.dateToString(readerSyncHelper.getCurrentTime())
        selection.setChanged()
        updateQuotes(selection, false, false)
        externalProvider.renderAfterUpdateQuote(selection)
    }

    /**
     * If tmpSelectionColor is unset, the colour falls back to basic_label, as in onStart.
     */
    fun saveQuote(selection: ReaderSelection) {
        val selectionColor = tmpSelectionColor
            ?: currentActivityProvider.provide()?.resources?.getString(R.string.basic_label)
        val newSelection = ReaderSelectionNote(
            selection.startPointer, selection.endPointer, selection.title,
            selection.content, "", book.hubId, ReaderPrefUtils.getArtId(
                currentActivityProvider.provide(),
                book.hubId
            ), 3, selectionColor, 0, false
        )
        // Only a quote with non-empty text is added to the in-memory list, but the storage write
        // below runs in every case.
        if (newSelection.selectionText?.isNotEmpty() == true) {
            val updatedList = quotesList.get().toMutableList()
            updatedList.add(newSelection)
            quotesList.set(updatedList)
        }
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            updateBookQuoteInLocalStorageUseCase(readerSelectionNoteMapper.mapToBookQuote(newSelection))
        }
    }

    /**
     * Only the default colour for later selections changes here. Existing quotes are not touched,
     * and the selection manager is told to refresh its colour.
     */
    fun updateCurrentSelectionColor(selectionColor: SelectionMenuChangeColorView.SelectionColor) {
        val newSelectionColor = ReaderUtils.getClassNameFromHexColor(selectionColor, currentActivityProvider.provide()?.resources)

        tmpSelectionColor = newSelectionColor
        prefs.putString("ru.calvovel.android.PREF_READER_SELECTION_COLOR", tmpSelectionColor)
        externalProvider.selectionManager.updateSelectionColor()
    }

    companion object {
        /**
         * Sets the minimum selection-text length, in characters, at which shareQuoteInternal also
         * publishes the quote.
         */
        @Deprecated("todo: update to 30 (if uncomment) when (IN_VERBUM_NON_FIO_COUNT + IN_VERBUM_SIMPLE_COUNT) / 2f")
        const val MINIMAL_LENGTH_PUBLIC_QUOTE = 30
    }
}
