/*
 * Base for screen grabbers: subclasses supply capture, and decorView re-reads the current
 * activity's window root on every access.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import android.view.View

abstract class ScreenCapture(val feedbackActivityHelper: FeedbackActivityHelper) {
    abstract fun capture(): Bitmap

    val decorView: View
        get() = feedbackActivityHelper.requireActivity().window.decorView
}
