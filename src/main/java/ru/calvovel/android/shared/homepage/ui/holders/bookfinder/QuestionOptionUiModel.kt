/*
 * Immutable, parcelable quiz answer option holding its name, its displayed text and its selection
 * state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class QuestionOptionUiModel(
    val name: String,
    val displayedName: String,
    val isSelected: Boolean
) : Parcelable
