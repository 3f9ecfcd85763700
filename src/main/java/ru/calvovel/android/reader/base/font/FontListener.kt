/*
 * Callback through which FontNamesRequester hands over a retrieved typeface.
 */
package ru.calvovel.android.reader.base.font

import android.graphics.Typeface

interface FontListener {
    fun onFontReceived(typeface: Typeface)
}
