/*
 * Immutable snapshot the editor renders: note text, prefixed quote, and an optional highlight
 * color.
 */
package ru.calvovel.android.reader.readernew.additional.noteeditor.presentation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class NoteEditorViewState(
    val text: String,
    val quoteText: String,
    val highlightColor: Color?
)
