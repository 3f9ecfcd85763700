/*
 * Moves the saved-selection note card along an arc toward the lists menu item, after sizing the
 * card to that item and showing its saved-note icon. It reads both views' screen positions,
 * derives the arc's radii from their offsets, and drives the card along the path with a
 * ValueAnimator whose update listener samples a PathMeasure. Each run that animates increments a
 * shown-count preference, and the started animator is kept in the helper's animation list.
 */
package ru.calvovel.android.reader.ui

import android.animation.ValueAnimator
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import ru.calvovel.android.R
import ru.calvovel.android.core.preferences.LTPreferences
import kotlin.math.cos
import kotlin.math.sin

class SelectionAnimationRunnable(
    val helper: SelectionHelper,
    val skipAnimation: Boolean,
    val listener: SelectionSavedMenuListener,
) : Runnable {

    override fun run() {
        val helper = this.helper
        val readerViewActivity = helper.readerViewActivity
        // Posted on this card, so it is there when the runnable runs.
        val selectionCardView = helper.cvSelectionNote ?: return
        val findListsMenuItemView = readerViewActivity.findListsMenuItemView()
        // Without the menu item, or when skipAnimation is set, nothing is sized, counted or
        // animated.
        if (findListsMenuItemView == null || skipAnimation) {
            return
        }

        val ltPreferences = LTPreferences.getInstance()
        val showCountKey = "ru.calvovel.android.PREF_TOC_ITEMS_ANIMATION_SHOW_COUNT"
        // A missing value reads as 0, so the first animation stores 1.
        ltPreferences.putInt(showCountKey, ltPreferences.getInt(showCountKey, 0) + 1)

        var p1 = selectionCardView.getLayoutParams()
        if (p1 != null) {
            p1.width = findListsMenuItemView.getMeasuredWidth()
        }
        selectionCardView.requestLayout()
        val menuLocation = IntArray(2)
        findListsMenuItemView.getLocationOnScreen(menuLocation)
        val noteLocation = IntArray(2)
        selectionCardView.getLocationOnScreen(noteLocation)
        p1 = selectionCardView.getLayoutParams()
        if (p1 != null) {
            p1.height = findListsMenuItemView.getMeasuredHeight()
        }
        val savedNoteIcon = selectionCardView.findViewById<View?>(R.id.iv_selection_saved_note_toc)
        savedNoteIcon?.visibility = View.VISIBLE
        // Arc angle of 3π/8 (67.5°)
        val angle = 1.1780972450961724
        val cosAngle = cos(angle)
        val sinAngle = sin(angle)
        // For example, with the menu at x=500 and the note at x=100, dx is 400 and radiusX is
        // 400/(1+0.383), about 289.
        val dx = menuLocation[0] - noteLocation[0]
        val radiusX = dx / (1 + cosAngle)
        // Positive when the note lies below the menu; for dy=300, radiusY is 300/0.924, about 325.
        val dy = noteLocation[1] - menuLocation[1]
        val radiusY = dy / sinAngle
        val pathTo = Path()
        // The start angle 112.5° is 180° minus the arc angle, the negative sweep runs back to 0°,
        // and forceMoveTo true starts a new contour at the arc's start point.
        pathTo.arcTo(
            -(radiusX - cosAngle * radiusX).toFloat(), (-noteLocation[1] + menuLocation[1]).toFloat(),
            dx.toFloat(), (radiusY - radiusY * sinAngle + noteLocation[1]).toFloat(), 112.5f, -112.5f, true
        )
        val pathMeasure = PathMeasure(pathTo, false)
        // The animated value is the distance along the path, from 0 to its full length.
        val animator = ValueAnimator.ofFloat(0.0f, pathMeasure.length)
        animator.addUpdateListener(SelectionHelper.PathAnimatorUpdateListener(selectionCardView, pathMeasure))
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        val listener = this.listener
        animator.addListener(SelectionHelperOnSelectionWasSavedLambdaInlinedAddListenerClosure0x1x1(listener, listener))
        animator.start()
        helper.listAnimations.add(animator)
    }
}
