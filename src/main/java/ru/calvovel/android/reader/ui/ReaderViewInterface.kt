/*
 * Declares the callbacks a reader view implements to receive rendered page lists, scroll requests
 * and render results. Only signatures are given, so all behaviour lies in implementations.
 */
package ru.calvovel.android.reader.ui

import kotlinx.coroutines.Job

interface ReaderViewInterface {
    fun pagesReInit(bitmapsList: MutableList<ReaderScrollingView.ReaderRenderedPage>, addedPrevPages: Int, addedNextPages: Int)
    /**
     * May return a Job for the update it starts, or null.
     */
    fun pageUpdate(bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>, position: Int): Job?
    fun pagesUpdated(bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>, removedCount: Int, isNext: Boolean)
    fun scrollToPosition(position: Int)
    fun scrollToNext()
    fun setBitmapList(bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>)
    fun invalidate()
    fun onRenderFinished(allPagesRendered: Boolean, edgePageRendered: Boolean)
    fun postponeShowingUpsale(textHeight: Float, showUpsaleFunction: () -> Unit)
}
