/*
 * Sets the current page number in the progress state. The chapter title changes only when one is
 * given, so a null title keeps the title already shown.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.reader.readernew.contract.ReaderState

internal class ChapterTitleUpdater(
    private val chapterTitle: String?,
    private val page: Int,
) : (ReaderState) -> ReaderState {
    override fun invoke(state: ReaderState): ReaderState =
        state.copy(
            progress =
                state.progress.copy(
                    chapterTitle = chapterTitle ?: state.progress.chapterTitle,
                    currentPageCount = page,
                ),
        )
}
