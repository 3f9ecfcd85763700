package ru.calvovel.android.reader

import android.content.Context
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.reader.base.entities.BookMetadata
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper

/**
 * What the text reader's presenter asks of the open book's helper: the open/closed state and last
 * usage of the book, its quotes and bookmarks, page counting, settings, analytics and sync.
 * ReaderInstance holds the helper of the book that is open now.
 */
interface ReaderActionsInterface {
    val currentTime: Long
    val publishQuotes: List<ReaderSelectionNote>?

    fun setBookOpen(hubId: Long)
    fun setBookClosed()
    fun updateLastUsageTime(hubId: Long)
    fun trySaveServerSettings(style: OReaderBookStyle?)
    fun runWebViewActivityWithLink(link: String)
    fun addDelegates()
    fun removeDelegates()
    fun addPage(listener: ReaderSyncHelper.AutoUserDialogShowListener?, bookMetadataProvider: ReaderSyncHelper.BookMetadataProvider?)
    fun deleteBookFiles(hubId: Long, silent: Boolean, allFiles: Boolean)
    fun loadQuotes(book: ReaderBook): MutableList<ReaderSelectionNote>
    fun loadBookmarks(book: ReaderBook): MutableList<ReaderSelectionNote>
    fun addSelection(selection: ReaderSelectionNote)
    fun updateSelection(selection: ReaderSelectionNote)
    fun removeSelection(selection: ReaderSelectionNote)
    fun publishQuote(quote: ReaderSelectionNote, onPublished: (() -> Unit)?)
    fun removePublishQuote(id: String?)
    fun shareQuote(quote: ReaderSelectionNote?, context: Context?)
    fun synchronize(listener: ReaderSyncHelper.BookInfoSynchronizeListener, metadata: BookMetadata?)
    fun sendAnalytics(hubId: Long, tags: Set<String>?, isNotMine: Boolean, readEvents: Int, isNotSubscr: Boolean, onSent: () -> Unit)
}
