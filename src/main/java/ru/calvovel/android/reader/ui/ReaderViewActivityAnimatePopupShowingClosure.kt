/*
 * Sets an image view's x position to a start value just before its next draw, then unregisters
 * itself so it runs only once.
 */
package ru.calvovel.android.reader.ui

import android.view.ViewTreeObserver
import android.widget.ImageView

class ReaderViewActivityAnimatePopupShowingClosure(
    val observer: ViewTreeObserver,
    val imageView: ImageView,
    val startX: Float
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        observer.removeOnPreDrawListener(this)
        imageView.x = startX
        return true
    }
}
