/*
 * Holds the display state of one quote card, with the stripe colour as ARGB, the card alpha and
 * the share flag, next to the source ReaderSelectionNote kept as payload.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.runtime.Immutable

import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

@Immutable
data class QuoteUiModel(
    val key: String,
    val text: String,
    val note: String?,
    val hasNote: Boolean,
    val stripeColorArgb: Long,
    val cardAlpha: Float,
    val hideShare: Boolean,
    val currentColor: SelectionMenuChangeColorView.SelectionColor?,
    val payload: ReaderSelectionNote,
)
