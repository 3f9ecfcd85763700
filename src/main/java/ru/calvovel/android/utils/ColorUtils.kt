/*
 * Turns a colour resource id into an ARGB int through ContextCompat, using the application context
 * unless the caller passes a different one.
 */
package ru.calvovel.android.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.calvovel.android.LitresApp

object ColorUtils {
    @ColorInt
    fun getColorArgb(
        @ColorRes resourceColor: Int, context: Context = LitresApp.getInstance().applicationContext
    ): Int = ContextCompat.getColor(context, resourceColor)
}
