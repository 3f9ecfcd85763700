package ru.calvovel.android.reader.ui.presenters

import java.util.concurrent.atomic.AtomicReference

/**
 * Hands the reader view the pages rendered now and how many were removed; posted to the UI thread.
 */
internal class RemovedPagesRunnable(
    private val presenter: ReaderPresenter,
    private val removedCount: AtomicReference<Int?>,
    private val isForwardDirection: Boolean
) : Runnable {
    override fun run() {
        presenter.readerView?.pagesUpdated(presenter.getMappedRenderedPages(), removedCount.get() ?: 0, isForwardDirection)
    }
}
