/*
 * Gathers everything the reader screen shows into one immutable value. Top-level flags, counters
 * and messages sit beside nested state objects, several of which are declared here as small data
 * classes. Every property has a default, so a no-argument ReaderState() is the starting state. A
 * change is made by copy() of the whole value, and data-class equality then compares it field by
 * field.
 */
package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable
import ru.calvovel.android.reader.gesture.reader.ScreenPortion

@Immutable
data class ReaderState(
    val toolbar: ToolbarState = ToolbarState(),
    val progress: ProgressState = ProgressState(),
    val renderProgress: RenderProgressState = RenderProgressState(),
    val selection: SelectionState = SelectionState(),
    val bookmark: BookmarkState = BookmarkState(),
    val reference: ReferenceState = ReferenceState(),
    val brightness: BrightnessState = BrightnessState(),
    val interfaceVisible: Boolean = false,
    val canShowOpenUpsaleButton: Boolean = false,
    val bookTitle: String? = null,
    val bookAuthor: String? = null,
    val isFragment: Boolean = false,
    val bookHubId: Long = 0L,
    val bookIsEncrypted: Boolean = false,
    val isTtsAvailable : Boolean = false,
    val lastDownloadedId: String? = null,
    val lastDownloadedPercent: Int = 0,
    val lastChapterIssueId: String? = null,
    val browser: BrowserState = BrowserState(),
    val chapterList: ChapterListState = ChapterListState(),
    val book: BookState = BookState(),
    val style: StyleState = StyleState(),
    val sharedData: SharedDataState = SharedDataState(),
    val firstPageIndex: Int = 0,
    val currentGlobPageIndex: Int = 0,
    val isLastGlobPage: Boolean = false,
    val endOfBookPageIndex: Int = 0,
    val stateLoaded: Boolean = false,
    val orientations: List<Int> = emptyList(),
    val checkZonePrev: Boolean = false,
    val checkZoneNext: Boolean = false,
    val needVerticalPageTurnsCookie: Boolean = false,
    val hasOpenedEndlessMode: Boolean = false,
    val selectedFlex: Boolean = false,
    val selectedFlexFont: Boolean = false,
    val showDialog: Int? = null,
    val searchCleared: Boolean = false,
    val lastSelectedTab: Int = 0,
    val selectedTab: Int = 0,
    val downloadProgressMap: Map<String, Int> = emptyMap(),
    val reviewSubmitEvent: Boolean = false,
    val addMarkResult: String? = null,
    val scrollToResultId: String? = null,
    val selectionAction: String? = null,
    val errorNoInternet: Boolean = false,
    val errorCorruptedBook: Boolean = false,
    val bookAvailable: Boolean = true,
    val errorOpenBook: Boolean = false,
    val errorChallenge: Boolean = false,
    val showTtsNotAvailableToast: Boolean = false,
) {
    /** The in-reader browser (special pages) and its tap-zone history. */
    @Immutable
    data class BrowserState(
        val visible: Boolean = false,
        val clickZoneHistory: List<ScreenPortion> = emptyList(),
        val isEmbeddedMode: Boolean = false,
        val isTinyBrowser: Boolean = false,
        val isPurchaseButtonLocked: Boolean = false,
        val messageToShow: String? = null,
        val isReaderButtonSet: Boolean = false,
    )

    // Holds only whether the chapter list is shown, hidden by default.
    @Immutable
    data class ChapterListState(val visible: Boolean = false)

    // code defaults to null and adultContent to false, so a default BookState reports no adult
    // content.
    @Immutable
    data class BookState(val code: String? = null, val adultContent: Boolean = false) {
        /**
         * Returns the adultContent flag unchanged.
         */
        fun hasAdultContent(): Boolean = adultContent
    }

    // Holds only a numeric style id, 0 by default.
    @Immutable
    data class StyleState(val id: Int = 0)

    // Holds only the hasAdultContentPin flag, false by default.
    @Immutable
    data class SharedDataState(val hasAdultContentPin: Boolean = false)
}
