package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import ru.calvovel.android.reader.readernew.contract.ReaderState

// kind 0 applies the text to semantics; any other kind stores it in the reader's selection state
class TextStateUpdater(
    val text: String,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Any kind other than 0 casts p1 to ReaderState, so a wrong receiver type throws
            // ClassCastException; the selection update also hides the popup and clears its anchor
            // and offset.
            0 -> applyContentDescription(text, p1 as SemanticsPropertyReceiver)
            else -> (p1 as ReaderState).copy(
                selection = (p1 as ReaderState).selection.copy(
                    popupText = text, isPopupShown = false, popupAnchor = null, popupOffset = null
                )
            )
        }
    }
}
