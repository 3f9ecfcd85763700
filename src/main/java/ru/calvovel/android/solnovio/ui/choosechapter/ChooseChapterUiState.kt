/*
 * Defines the states of the choose-chapter screen: a loaded chapter list, a loading marker, and an
 * error that carries its CommonErrorStateType.
 */
package ru.calvovel.android.solnovio.ui.choosechapter

import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.design.compose.components.CommonErrorStateType

interface ChooseChapterUiState : UIState {

    data class ChooseChapterData(val chapters: List<ChapterItem>) : ChooseChapterUiState
    /**
     * This is a data-less singleton, so every Loading value is equal to every other.
     */
    data object Loading : ChooseChapterUiState
    data class Error(val type: CommonErrorStateType) : ChooseChapterUiState
}
