package ru.calvovel.android.reader.font

import android.graphics.Typeface

/**
 * Implementations may be called off the main thread, on the thread of the handler passed with the
 * request.
 */
interface FontListener {

    /**
     * callback invoked when font [Typeface] is received
     */
    fun onFontReceived(typeface: Typeface)
}
