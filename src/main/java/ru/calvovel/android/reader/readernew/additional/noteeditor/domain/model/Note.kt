/*
 * Holds a selection note with its note text, quoted text and optional highlight class.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor.domain.model

import androidx.compose.runtime.Immutable
import ru.calvovel.android.reader.entities.ReaderSelectionNote

@Immutable
data class Note(
    val source: ReaderSelectionNote,
    val text: String,
    val quoteText: String,
    val highlightColorClass: String?,
)
