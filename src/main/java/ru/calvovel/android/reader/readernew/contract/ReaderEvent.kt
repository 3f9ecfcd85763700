package ru.calvovel.android.reader.readernew.contract

import android.graphics.Bitmap
import android.graphics.Rect
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.generated.ReaderSearchResult

/**
 * One-off events the bridge sends to the screen. Not sealed: each collector handles the events it
 * cares for and lets the rest pass.
 */
interface ReaderEvent {
    data object CloseReader : ReaderEvent
    data object ShowSettings : ReaderEvent
    data object ShowSearch : ReaderEvent
    data object SyncAudioRequested : ReaderEvent
    data object ClearKeepScreenOn : ReaderEvent
    data object CancelAnimations : ReaderEvent
    data object RefreshToc : ReaderEvent
    data object HideUpsale : ReaderEvent
    data object HideInterface : ReaderEvent
    data object HideOnboarding : ReaderEvent
    data object HidePickers : ReaderEvent
    data object HideSelectionPopup : ReaderEvent
    data object ShowSelectionPopup : ReaderEvent
    data object InitPopupOnboarding : ReaderEvent
    data object ShowFootnoteLoading : ReaderEvent
    data object CloseFootnote : ReaderEvent

    data class OpenPaywall(val bookHubId: Long) : ReaderEvent
    data class ShowUpdatePositionDialog(val bookPosition: BookPosition?) : ReaderEvent
    data class BookmarkStatusChanged(val added: Boolean) : ReaderEvent
    data class ShowInterface(val showOpenUpsaleButton: Boolean) : ReaderEvent
    data class ShowFullscreenImage(val imagePath: String?) : ReaderEvent
    data class ShowEditNote(val note: ReaderSelectionNote) : ReaderEvent
    data class ShowRateDialog(val myVote: Int?) : ReaderEvent
    data class ShowOnboardingStep(val step: OnboardingStep) : ReaderEvent
    data class UpdateSearchResults(val items: List<ReaderSearchResult>) : ReaderEvent

    data class ShowUpsale(
        val progress: Float,
        val bookId: Long,
        val source: SourceInternal,
    ) : ReaderEvent

    /** The upsale waits until [onTrigger] is called, once the text above it has been laid out. */
    data class PostponeShowUpsale(val textHeight: Float, val onTrigger: () -> Unit) : ReaderEvent

    data class ShowFootnoteResult(
        val images: List<Bitmap>,
        val innerReferences: List<Pair<String, Rect>>,
        val maxHeight: Int,
    ) : ReaderEvent

    data class ShowLists(
        val tocItems: List<ReaderTocItem>,
        val startPosition: String,
        val currentPosition: String,
        val quotes: List<ReaderSelectionNote>,
        val bookmarks: List<ReaderSelectionNote>,
        val clippedTocItems: List<ReaderTocItem>,
        val selectedQuote: ReaderSelectionNote?,
    ) : ReaderEvent

    data class RefreshLists(
        val quotes: List<ReaderSelectionNote>,
        val bookmarks: List<ReaderSelectionNote>,
    ) : ReaderEvent

    enum class OnboardingStep {
        BoardSplash,
        BoardCenterOpenToolbar,
        BoardCenterCloseToolbar,
        BoardCenterBrightness,
        BoardRightCurl,
        BoardLeftCurl,
    }
}
