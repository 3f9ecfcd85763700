/*
 * One-off signals sent from the chooser's view model to its screen.
 */
package ru.calvovel.android.solnovio.ui.choosechapter

sealed interface ChooseChapterUiEvent {
    data object ChapterSelected : ChooseChapterUiEvent
}
