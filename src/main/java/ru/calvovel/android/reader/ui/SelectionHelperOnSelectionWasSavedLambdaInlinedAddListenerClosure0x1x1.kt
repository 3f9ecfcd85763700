/*
 * Turns animator events into SelectionSavedMenuListener calls. Cancel and end each call hideMenu
 * on their own instance passed in, while start and repeat do nothing.
 */
package ru.calvovel.android.reader.ui

import android.animation.Animator

class SelectionHelperOnSelectionWasSavedLambdaInlinedAddListenerClosure0x1x1(private val endListener: SelectionSavedMenuListener, private val cancelListener: SelectionSavedMenuListener) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        cancelListener.hideMenu(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        endListener.hideMenu(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
