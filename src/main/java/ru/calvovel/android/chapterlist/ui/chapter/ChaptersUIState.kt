/*
 * Chapter screen state: loading, error, or loaded data shown by the list.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import ru.calvovel.android.core.mvvm.UIState

sealed class ChaptersUIState: UIState {
    data object LoadingState : ChaptersUIState()
    data object ErrorState : ChaptersUIState()
    data class LoadedDataState(val data: UiChapterData) : ChaptersUIState()
}
