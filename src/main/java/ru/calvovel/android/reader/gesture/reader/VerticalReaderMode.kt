/*
 * In vertical mode a single tap is mapped to a page position and, only if one is found, passed
 * with its y offset to the presenter; otherwise it counts as unhandled.
 */
package ru.calvovel.android.reader.gesture.reader

import ru.calvovel.android.reader.gesture.UserGesture
import ru.calvovel.android.reader.gesture.selection.utils.PagesRecognizer
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

class VerticalReaderMode(
    private val presenter: ReaderPresenter,
    private val pagesRecognizer: PagesRecognizer,
) : UserGesture {

    override fun onSingleTap(eventX: Float, eventY: Float): Boolean {
        val (pos, posY) = pagesRecognizer.getPositionByXY(eventX, eventY)
        return if (pagesRecognizer.isPositionFound(pos)) {
            presenter.onShortTapInVerticalMode(eventX, eventY, pos, posY)
        } else {
            false
        }
    }
}
