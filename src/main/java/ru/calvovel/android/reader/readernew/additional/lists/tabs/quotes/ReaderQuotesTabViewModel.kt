/*
 * Turns the repository's quote notes into a list of chapter headers and quote cards and pairs it
 * with the sync flag in ReaderQuotesUiState. Any change to the data, the quotes revision or the
 * header rebuilds the list from quotesSnapshot() on the Default dispatcher. The deep-link quote id
 * starts from the constructor argument and is cleared once the shake finishes. User actions either
 * go to the repository (color, remove, sync) or are sent as ReaderListsEvent through the emit
 * callback the caller passes in.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.ui.components.selection.selectionColorFromClass
import ru.calvovel.android.reader.readernew.utils.stateInWhileSubscribed
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

@Stable
class ReaderQuotesTabViewModel(
    initialDeepLinkId: String?,
    private val repository: ReaderListsRepository,
    private val appContext: Context
) : ViewModel() {

    /**
     * Holds the quote id the list should highlight. It is null once cleared or if no deep link was
     * given.
     */
    private val deepLinkQuoteIdFlow = MutableStateFlow(initialDeepLinkId)
    val deepLinkQuoteId: StateFlow<String?> = deepLinkQuoteIdFlow.asStateFlow()

    /**
     * The values of data and quotesRevision are ignored and act only as triggers. The entries
     * always come from a fresh quotesSnapshot(), and distinctUntilChanged stops equal lists from
     * being emitted again.
     */
    val state: StateFlow<ReaderQuotesUiState> = combine(
        repository.data,
        repository.quotesRevision,
        repository.header
    ) { _, _, header -> buildEntries(repository.quotesSnapshot(), header.bookIsEncrypted) }
        .distinctUntilChanged()
        .combine(repository.syncState) { entries, syncState ->
            ReaderQuotesUiState(
                quotes = entries,
                isLoading = syncState.quotesSyncing
            )
        }
        // Даём билд списка на Default.
        .flowOn(Dispatchers.Default)
        .stateInWhileSubscribed(viewModelScope, ReaderQuotesUiState())

    /**
     * Строит entries: заголовок главы перед первой цитатой главы, затем карточки цитат.
     * Отсутствующий startPointer заменяется пустой строкой.
     */
    private fun buildEntries(
        selectionData: List<ReaderSelectionNote>,
        bookIsEncrypted: Boolean
    ): ImmutableList<QuoteListEntry> = when {
        // -----
        // fast idle path -> avoiding usual allocations for empty list UI
        // -----
        selectionData.isEmpty() -> persistentListOf()
        else -> {
            // -----
            // result with allocation result holder
            // -----
            buildList(capacity = selectionData.size * 2) {

                // data chapter info
                var prevChapter: String? = null

                // look for all ui items
                selectionData.forEach { data ->
                    // first header then data
                    val startPointer = data.startPointer.orEmpty()
                    // A header is added whenever the chapter differs from the previous quote's
                    // chapter, so chapters A, A, B, A give Header, Quote, Quote, Header, Quote,
                    // Header, Quote. This worst case of one header per quote is why the capacity
                    // is twice the size.
                    val currentChapter = repository.nearestText(startPointer)
                    if (currentChapter != prevChapter) {
                        add(QuoteListEntry.Header("header:$startPointer", currentChapter))
                    }

                    // data holders
                    val text = data.selectionText.orEmpty()
                    val note = data.getmSelectionNote().orEmpty()

                    // default parsing class name request utils
                    val parsedColor = runCatching {
                        // Any exception from the lookup or from toInt is caught, and the fallback
                        // table by class name is used instead.
                        ReaderUtils.getValueFromClassName(data.bookmarkClass, appContext).toInt()
                    }
                    // in some case parsing class can be null or crash -> manual select mapping class -> color
                    val bgArgb = parsedColor.getOrElse {
                        // A class name outside the six listed, including null, gets
                        // FALLBACK_DEFAULT.
                        when (data.bookmarkClass) {
                            "yellow" -> FALLBACK_YELLOW
                            "orange" -> FALLBACK_ORANGE
                            "pink" -> FALLBACK_PINK
                            "green" -> FALLBACK_GREEN
                            "blue" -> FALLBACK_BLUE
                            "red" -> FALLBACK_RED
                            // default fallback color
                            else -> FALLBACK_DEFAULT
                        }
                    }

                    // -----
                    // data -> UI item -> with primitive values
                    // -----
                    val quoteId = data.id
                    // An empty note becomes null with hasNote false, so the card sees no note.
                    val note2 = note.ifEmpty { null }
                    val hasNote = note.isNotEmpty()

                    // Share is hidden only for encrypted books with text longer than 500
                    // characters: 500 characters stay shareable, 501 do not.
                    val isSharingClip = bookIsEncrypted && text.length > SHARE_DRM_TEXT_MAX

                    val selectionColor = selectionColorFromClass(data.bookmarkClass)

                    // The key uses the note id, or the start pointer when the id is null. Masking
                    // with 0xFFFFFFFF reads the signed int as unsigned, so -1 becomes 4294967295.
                    val model = QuoteUiModel(
                        key = "quote:${quoteId ?: startPointer}",
                        text = text,
                        note = note2,
                        hasNote = hasNote,
                        stripeColorArgb = bgArgb.toLong() and 0xFFFFFFFFL,
                        cardAlpha = DEFAULT_CARD_ALPHA,
                        hideShare = isSharingClip,

                        currentColor = selectionColor,

                        payload = data
                    )

                    // add payload
                    add(QuoteListEntry.Quote(model.key, model))

                    // remember chapter to avoid duplicate headers
                    prevChapter = currentChapter
                }
            }.toImmutableList()
        }
    }

    fun onChangeColor(color: SelectionMenuChangeColorView.SelectionColor, quote: ReaderSelectionNote) {
        repository.changeQuoteColor(color, quote)
    }

    /**
     * Only emits an event and changes no state here.
     */
    fun onClick(quote: ReaderSelectionNote, emit: (ReaderListsEvent) -> Unit) {
        emit(ReaderListsEvent.NavigateToSelection(quote))
    }

    fun onRemove(quote: ReaderSelectionNote) {
        repository.removeQuote(quote)
    }

    fun onShare(quote: ReaderSelectionNote, emit: (ReaderListsEvent) -> Unit) {
        emit(ReaderListsEvent.ShareQuote(quote))
    }

    /**
     * The file name and text are both read from the repository when this is called.
     */
    fun onRequestExport(emit: (ReaderListsEvent) -> Unit) {
        emit(ReaderListsEvent.RequestExportQuotes(repository.exportQuotesFileName(), repository.exportQuotesText()))
    }

    /**
     * StateFlow ignores equal values, so calling this again after the id is already null emits
     * nothing new.
     */
    fun onDeepLinkShakeFinished() {
        deepLinkQuoteIdFlow.value = null
    }

    /**
     * The refresh indicator follows syncState.quotesSyncing through state, not this call.
     */
    fun onPullToRefresh() {
        repository.requestSync()
    }

    private companion object {

        // default fallback colors
        const val FALLBACK_YELLOW = -929441
        const val FALLBACK_ORANGE = -943777
        const val FALLBACK_PINK = -958542
        const val FALLBACK_GREEN = -9580466
        const val FALLBACK_BLUE = -10505487
        const val FALLBACK_RED = -958611
        /**
         * Used for any bookmark class the fallback table does not name.
         */
        const val FALLBACK_DEFAULT = -6710887

        // -----
        // max text length for sharing quotes of encrypted books
        // -----
        const val SHARE_DRM_TEXT_MAX = 500

        // card transparency alpha
        const val DEFAULT_CARD_ALPHA = 0.7f
    }
}
