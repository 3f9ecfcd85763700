/*
 * Lists, as a sealed interface, every kind of command for rendered reader pages: replacing or
 * updating the page list, scrolling, and a bare invalidate, so a when over it can be exhaustive.
 */
package ru.calvovel.android.reader.readernew.contract

import ru.calvovel.android.reader.ui.ReaderScrollingView.ReaderRenderedPage

sealed interface RenderCommand {

    /**
     * initialIdx is 0 unless a caller passes another index.
     */
    data class SetPages(
        val pages: List<ReaderRenderedPage>,
        val initialIdx: Int = 0
    ) : RenderCommand

    data class PageUpdate(val pages: List<ReaderRenderedPage>, val position: Int) : RenderCommand
    data class ReInitPages(
        val pages: List<ReaderRenderedPage>,
        val addedPrevPages: Int,
        val addedNextPages: Int,
    ) : RenderCommand

    data class ScrollToPosition(val position: Int) : RenderCommand
    data object ScrollToNext : RenderCommand
    data object Invalidate : RenderCommand

    data class UpdatePages(
        val pages: List<ReaderRenderedPage>,
        val removedCount: Int,
        val isNext: Boolean,
    ) : RenderCommand
}
