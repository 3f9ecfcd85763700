/*
 * Overwrites three progress fields at once, mapping the arguments as they stand: totalPageCount
 * takes pageIndex, currentPageCount takes chapterIndex, and chapterTitle takes chapterTitle even
 * when it is null.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.reader.readernew.contract.ReaderState

internal class ProgressUpdater(
    private val pageIndex: Int,
    private val chapterIndex: Int?,
    private val chapterTitle: String?,
) : (ReaderState) -> ReaderState {
    override fun invoke(state: ReaderState): ReaderState =
        state.copy(
            progress =
                state.progress.copy(
                    totalPageCount = pageIndex,
                    currentPageCount = chapterIndex,
                    chapterTitle = chapterTitle,
                ),
        )
}
