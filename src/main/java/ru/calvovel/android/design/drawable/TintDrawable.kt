package ru.calvovel.android.design.drawable

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Returns a mutated copy of this drawable tinted with [color], so other users of the same
 * resource keep their colour.
 */
fun Drawable.tintDrawable(@ColorInt color: Int): Drawable =
    DrawableCompat.wrap(mutate()).also { DrawableCompat.setTint(it, color) }
