/*
 * Declares loading a drawable by URL asynchronously, with success and error callbacks.
 */
package ru.calvovel.android.core.image.svg

import android.graphics.drawable.Drawable

interface SvgDownloaderApplicationContext {
    fun loadAsync(url: String, success: (Drawable) -> Unit, error: () -> Unit)
}
