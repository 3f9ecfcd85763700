/*
 * Builds animator update listeners that apply each frame's animated value to views as background
 * color or alpha.
 */
package reader.selection.color

import android.animation.ValueAnimator
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import reader.selection.color.ReaderSelectionHolder

/**
 * Needs an Int-emitting animator; both underlay views share each frame's color.
 */
fun SelectionMenuChangeColorView.selectionColorAnimatorListener(): ValueAnimator.AnimatorUpdateListener =
    ValueAnimator.AnimatorUpdateListener {
        readerSelectionUnderlayView.vUnderlayReaderSelectionColor.setBackgroundColor(it.animatedValue as Int)
        readerSelectionUnderlayView.vSaveSelectionReader.setBackgroundColor(it.animatedValue as Int)
    }

/**
 * Needs a Float-emitting animator; the cast throws otherwise.
 */
fun ReaderSelectionHolder.selectionColorAnimatorListener(): ValueAnimator.AnimatorUpdateListener =
    ValueAnimator.AnimatorUpdateListener {
        animatedView.setAlpha(it.animatedValue as Float)
    }
