/*
 * Holds a font query string and a mutable typeface, null by default.
 */
package ru.calvovel.android.reader.font

import android.graphics.Typeface

data class Font(
    val font: String,
    var typeface: Typeface? = null
)
