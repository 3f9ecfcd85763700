/*
 * Wraps a nullable JSON string of book info as immutable Compose state.
 */
package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable

@Immutable
data class SavedReaderState(
    val bookShortInfoJson: String?
)
