/*
 * Supplies the play button's animation for a numbered step.
 */
package ru.calvovel.android.ui.animations

import android.view.animation.Animation

public interface PlayerPlayButtonAnimationProvider {
  public fun getAnimation(step: Int): Animation?
}
