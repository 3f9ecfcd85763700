package ru.calvovel.android.readerbutton.model

import androidx.compose.runtime.Immutable

/**
 * Button to download book.
 * @see BookButton
 *
 * @param percent progress of downloading.
 * @property percent progress of downloading.
 */
@Immutable
data class DownloadBookButton(
    val percent: Int
): BookButton()
