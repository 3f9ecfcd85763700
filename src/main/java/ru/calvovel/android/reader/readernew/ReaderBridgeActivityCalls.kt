package ru.calvovel.android.reader.readernew

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.gesture.reader.ScreenPortion
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.SelectionColor

/** Text handed to the bridge for the clipboard. */
class IStringHelper(val text: String)

/** Dialog ids of ReaderState.showDialog used by the reader activity. */
class ReaderFragment {
    companion object {
        const val OPEN_SEARCH_DIALOG_ACTION = 1
    }
}

// Calls of the reader activity's screens, written over the bridge's own members.

/** A tap zone of the pager turns pages (or toggles the menu) like a short horizontal tap. */
internal fun ReaderBridge.handleTapZone(zone: ScreenPortion) {
    notifyShortTapHorizontal(zone, -1f, -1f)
}

/** An open settings, font or search panel counts as shown settings for the presenter. */
internal fun ReaderBridge.onPageSettingsDialogStateChanged(
    show: Boolean,
    fontDialogShow: Boolean,
    searchDialogShow: Boolean,
) {
    reportUiSnapshot { it.copy(areSettingsShown = show || fontDialogShow || searchDialogShow) }
}

internal fun ReaderBridge.addMark() {
    saveCurrentSelectionAsQuote(SelectionColor.PEACH)
}

/** The selection is saved as a note and its note editor is opened. */
internal fun ReaderBridge.quoteSelection() {
    val note = commitCurrentSelectionAsNote() ?: return
    (this as? ReaderView)?.showEditNoteFragment(note)
}

internal fun ReaderBridge.shareSelection() {
    val note = state.value.selection.popupSelection ?: commitCurrentSelectionAsNote() ?: return
    shareQuote(note)
}

/** Opens a web search for the selected text, then releases the selection. */
internal fun ReaderBridge.startInternetSearch() {
    val selection = state.value.selection
    val text = selection.popupSelection?.selectionText
        ?: selection.popupSelectionInfo?.getContainedText()
    if (!text.isNullOrBlank()) {
        startWebSearch(text)
    }
    releaseCurrentSelection()
}

/** The application context the app's Koin graph holds (androidContext). */
private fun appContext(): Context = KoinJavaComponent.get(Context::class.java)

private fun startWebSearch(text: String) {
    val intent = Intent(Intent.ACTION_WEB_SEARCH)
        .putExtra(SearchManager.QUERY, text)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    appContext().startActivity(intent)
}

/** The definition of the selected word is looked up through the device's web search. */
internal fun AppNavigator.openDefinitionWeb(definitionId: String, searchText: String, fromReader: Boolean) {
    startWebSearch(searchText)
}

/**
 * After the book is taken through a subscription its card is fetched again from the network, and
 * the reader book takes the ownership the server now reports; without an answer the book stays.
 */
internal suspend fun AppNavigator.tryGetActualBook(book: ReaderBook): ReaderBook {
    val useCase = KoinJavaComponent.get<GetDetailedCardBookInfoUseCase>(GetDetailedCardBookInfoUseCase::class.java)
    val detailed = useCase(book.hubId, RequestDataStrategy.FORCE_NETWORK) ?: return book
    return book.copy(isMine = detailed.miniBookDomain.isMine)
}

internal fun ReaderBridge.doubleTapReaderView() = onFlexButtonPressed()

internal fun ReaderBridge.onSetStartPositionLastId(lastId: String) = navigateToPointer(lastId)

internal fun ReaderBridge.onSetStartPositionOnPage(page: Int) = setPageIndex(page)

internal fun ReaderBridge.onSetStartPositionId(id: String) = navigateToPointer(id)

internal fun ReaderBridge.copyText(text: IStringHelper) {
    Utils.copyTextToClipboard(appContext(), text.text)
}

/** The reading percent of the progress border becomes the shown read progress. */
internal fun ReaderBridge.onChangeProgressBorderInfo(
    leftId: String?,
    leftPage: Int,
    percentChapter: Int,
    readingPercent: Int,
    source: String,
) {
    (this as? ReaderView)?.updateReadProgress(readingPercent)
}

internal fun ReaderBridge.selectById(id: String) {
    quotesSnapshot.firstOrNull { it.id == id }?.let(::navigateToSelection)
}

internal fun ReaderBridge.requestToken() = requestListsSync()

internal fun ReaderBridge.onReaderViewFontSizeSelected(index: Int, source: String) {
    sendReaderAnalytics(source, "FontSize", index.toString())
}

internal fun ReaderBridge.onFinish() = notifyFinishReadingClicked()

internal fun ReaderBridge.asTextReleased() = releaseCurrentSelection()
