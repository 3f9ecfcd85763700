/*
 * Same loading contract as SvgDownloaderApplicationContext, except the caller passes the Context
 * to load with.
 */
package ru.calvovel.android.core.image.svg

import android.content.Context
import android.graphics.drawable.Drawable

interface SvgDownloaderContextDependent {
    fun loadAsync(url: String, context: Context, success: (Drawable) -> Unit, error: () -> Unit)
}
