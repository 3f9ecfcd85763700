/*
 * Builds the play button's three-step movement as absolute translations converted from dp, each
 * lasting 650 ms.
 */
package ru.calvovel.android.ui.animations

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import ru.calvovel.android.utils.UiUtils

public class PlayerPlayButtonAnimationProviderImpl : PlayerPlayButtonAnimationProvider {
  public override fun getAnimation(step: Int): Animation? {
    // The steps form a loop. Step 0 moves from (15, 6) dp to (36, 15), step 1 moves from (36, 15)
    // to (15, 28), and step 2 moves from (15, 28) back to (15, 6). Each step starts where the
    // previous one ended.
    when (step) {
      0 -> {
        return TranslateAnimation(
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(15.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(36.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(6.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(
                15.0f
            ).toFloat()
        ).apply {duration = 650L}
      }

      1 -> {
        return TranslateAnimation(
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(36.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(15.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(15.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(
                28.0f
            ).toFloat()
        ).apply { duration = 650L }
      }

      2 -> {
        return TranslateAnimation(
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(15.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(15.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(28.0f).toFloat(),
            TranslateAnimation.ABSOLUTE,
            UiUtils.dpToPx(
                6.0f
            ).toFloat()
        ).apply { duration = 650L }
      }

      else -> {
        // Steps outside 0 to 2 get no animation, so callers must handle null.
        return null
      }
    }
  }
}
