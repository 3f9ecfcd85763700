/*
 * Wraps one of two presenter actions as a no-argument function, chosen by an integer mode.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

internal class ReaderPageAction(private val presenter: ReaderPresenter, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (mode) {
            0 -> presenter.leftOffsetForPageInput()
            else -> {
                // Any mode other than 0 hides the menu with the current reader style, does nothing
                // if readerView is null, and yields Unit either way.
                presenter.readerView?.hideMenu(presenter.bitmapBuilder.readerStyle)
                Unit
            }
        }
}
