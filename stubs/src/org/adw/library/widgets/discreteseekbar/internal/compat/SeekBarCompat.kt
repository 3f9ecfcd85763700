// Stand-in for DiscreteSeekBar's SeekBarCompat (org.adw.library.widgets.discreteseekbar), a library that no
// registry serves: the ripple background of a seek bar.
package org.adw.library.widgets.discreteseekbar.internal.compat

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View

object SeekBarCompat {
    @JvmStatic
    fun getRipple(colorStateList: ColorStateList): Drawable = RippleDrawable(colorStateList, null, null)

    @JvmStatic
    fun setBackground(view: View, background: Drawable) {
        view.background = background
    }
}
